/*
 * Timer tick that adds one to activity.seconds and posts message 60 to activity.handler so the UI
 * update runs there; once seconds has reached 60 it stops the countdown instead.
 */
package com.jd.lib.voice;

import android.os.Message;

import java.util.TimerTask;

/**
 * Description: 倒计时任务</p>
 */
final class CountdownTask extends TimerTask {

    private final JDVoiceInputActivity activity;

    CountdownTask(final JDVoiceInputActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        if (activity.seconds >= 60) {
            activity.stopCountdown();
        } else {
            activity.seconds++;
            activity.handler.sendMessage(Message.obtain(activity.handler, 60));
        }
    }

}
