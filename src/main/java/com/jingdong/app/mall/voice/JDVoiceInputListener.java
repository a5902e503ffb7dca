/*
 * Callbacks for voice input. JDVoiceInputUtils calls only onBeginOfSpeech, onEndOfSpeech, onResult
 * and onError.
 */
package com.jingdong.app.mall.voice;

import android.os.Bundle;

/**
 * Description: 语音输入结果回调</p>
 */
public interface JDVoiceInputListener {

    void onVoiceInputCreate();

    void onVoiceInputDestroy();

    void onVoiceInputDestroyAfter();

    void onVolumeChanged(int volume, byte[] data);

    void onBeginOfSpeech();

    void onEndOfSpeech();

    void onResult(String result, boolean isLast);

    void onError();

    void onEvent(int eventType, int arg1, int arg2, Bundle obj);
}
