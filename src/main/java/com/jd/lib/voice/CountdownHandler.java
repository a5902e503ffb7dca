/*
 * Turns each message 60 that CountdownTask posts into updates on JDVoiceInputActivity, on the
 * thread whose Looper this Handler's no-argument constructor binds to. It shows activity.seconds
 * as the countdown and warns of the seconds left during the last five. At 60 seconds it disables
 * the stop button and stops a listening recognizer. Once activity.finished is set, every message
 * is dropped, so late ticks touch no views.
 */
package com.jd.lib.voice;

import android.os.Handler;
import android.os.Message;

import com.jingdong.corelib.utils.Log;
import com.jingdong.jdsdk.utils.NetUtils;

/**
 * Description: 倒计时器</p>
 */
final class CountdownHandler extends Handler {

    private final JDVoiceInputActivity activity;

    CountdownHandler(final JDVoiceInputActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        super.handleMessage(msg);
        //当前页面已结束
        if (activity.finished) {
            return;
        }
        switch (msg.what) {
            //倒计时
            case 60:
                // networkErrorShown keeps the unavailable-network handling from repeating on every
                // one-second tick while the network stays down.
                if (!NetUtils.isNetworkAvailable() && !activity.networkErrorShown) {
                    activity.onNetworkUnavailable();
                    activity.checkNetwork(false);
                }

                //倒计时文案
                if (activity.countdownText != null) {
                    activity.countdownText.setText(String.valueOf(activity.seconds));
                }

                //5秒倒计时提醒
                if (activity.seconds >= 55 && activity.seconds < 60) {
                    activity.hintText.setText("你还可以再说" + (60 - activity.seconds) + "秒");
                } else if (activity.seconds >= 60) {
                    //倒计时结束
                    activity.hintText.setText(activity.getString(R.string.lib_voice_progress));
                    //点击按钮取消
                    activity.stopButton.setEnabled(false);
                    // A recognizer that is null or no longer listening is left alone, so a stop is
                    // only requested while it is recording.
                    if (null != activity.recognizer) {
                        if (Log.D) {
                            Log.d("SpeechRecognizer", "60秒超时自动停止");
                        }
                        if (activity.recognizer.isListening()) {
                            activity.recognizer.stopListening();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }
}
