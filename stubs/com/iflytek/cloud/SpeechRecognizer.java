// Stand-in for iFlytek's cloud recogniser and the microphone: it keeps the listener it listens for
// and reports the session's begin and end; the words reach the app as results through that listener.
package com.iflytek.cloud;

import android.content.Context;

public class SpeechRecognizer {

    private RecognizerListener listener;
    private boolean listening;

    public static SpeechRecognizer createRecognizer(Context context) {
        return new SpeechRecognizer();
    }

    public int startListening(RecognizerListener listener) {
        this.listener = listener;
        listening = true;
        listener.onBeginOfSpeech();
        return 0;
    }

    public boolean isListening() {
        return listening;
    }

    public void stopListening() {
        listening = false;
        listener.onEndOfSpeech();
        // The final result comes at once here; the SDK delivers it later.
        listener.onResult(new RecognizerResult(""), true);
    }

    public void cancel() {
        listening = false;
    }

    public void destroy() {
        listener = null;
    }
}
