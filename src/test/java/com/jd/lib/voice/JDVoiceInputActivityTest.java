/*
 * Robolectric tests that open JDVoiceInputActivity from TopEditActivity's mic button, with
 * permission and network set per test. They drive the recognizer callbacks and countdown tasks
 * directly and check the hints, panels and finishing. Two further tests cover the wave drawing
 * task and the click-tracking log format.
 */
package com.jd.lib.voice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.jd.lib.voice.plugin.TopEditActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSurfaceView;

@RunWith(RobolectricTestRunner.class)
public class JDVoiceInputActivityTest {

    private ActivityController<TopEditActivity> top;
    private ActivityController<JDVoiceInputActivity> input;

    // 从顶部输入页点击麦克风打开语音输入
    private JDVoiceInputActivity open(boolean granted, boolean network) {
        if (granted) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        }
        if (!network) {
            shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                    .getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        }
        top = Robolectric.buildActivity(TopEditActivity.class).setup();
        top.get().findViewById(R.id.lib_voice_mic_small).performClick();
        Intent intent = shadowOf(top.get()).getNextStartedActivity();
        input = Robolectric.buildActivity(JDVoiceInputActivity.class, intent).setup();
        JDVoiceInputActivity voice = input.get();
        //由测试驱动倒计时
        voice.stopCountdown();
        return voice;
    }

    @After
    public void close() {
        // input stays null in the tests that never call open.
        if (input != null) {
            input.destroy();
            top.destroy();
        }
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Sets seconds one below the target and runs a fresh task synchronously, then idles the main
     * looper so posted UI updates land. For example, tick(voice, 12) stores 11 and the screen then
     * shows "12".
     */
    private static void tick(JDVoiceInputActivity voice, int seconds) {
        voice.seconds = seconds - 1;
        voice.newCountdownTask().run();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void sessionResultsReachTheEditBoxAndStopFinishes() {
        JDVoiceInputActivity voice = open(true, true);
        assertTrue(voice.recognizer.isListening());
        assertEquals("请说话", voice.hintText.getText().toString());
        assertEquals(View.VISIBLE, voice.stopButton.getVisibility());

        voice.recognizerListener.onResult(new RecognizerResult("你好"), false);
        voice.recognizerListener.onResult(new RecognizerResult("京东"), false);
        assertEquals("你好京东", text(top.get().getWindow().getDecorView(), R.id.lib_voice_top_edit));

        voice.stopButton.performClick();
        assertFalse(voice.recognizer.isListening());
        assertTrue(voice.isFinishing());
        assertTrue(ShadowLog.getLogsForTag("JDMtaUtils").get(0).msg
                .contains("pageId=" + JDVoiceInputActivity.class.getName() + ","));
    }

    @Test
    public void countdownWarnsAndStopsAtSixty() {
        JDVoiceInputActivity voice = open(true, true);
        tick(voice, 12);
        assertEquals("12", voice.countdownText.getText().toString());
        assertEquals("请说话", voice.hintText.getText().toString());
        tick(voice, 55);
        assertEquals("你还可以再说5秒", voice.hintText.getText().toString());

        tick(voice, 60);
        assertFalse(voice.recognizer.isListening());
        assertFalse(voice.isFinishing());
        assertEquals(View.VISIBLE, voice.speakButton.getVisibility());
        assertEquals("没听清，请再说一遍", voice.hintText.getText().toString());

        voice.speakButton.performClick();
        assertTrue(voice.recognizer.isListening());
    }

    @Test
    public void permissionDeniedLeavesTheRecognizerIdle() {
        JDVoiceInputActivity voice = open(false, true);
        assertFalse(voice.recognizer.isListening());
    }

    @Test
    public void recognitionErrorShowsServerPanelThatGoesBack() {
        JDVoiceInputActivity voice = open(true, true);
        voice.recognizerListener.onError(new SpeechError(10118));
        assertEquals(View.VISIBLE, voice.errorView.getVisibility());
        assertEquals(View.GONE, voice.waveLayout.getVisibility());
        assertEquals("语音服务出错了", text(voice.errorView, R.id.lib_voice_error_txt1));
        assertEquals("我知道了", text(voice.errorView, R.id.lib_voice_error_btn));

        voice.findViewById(R.id.lib_voice_error_btn).performClick();
        assertEquals(View.GONE, voice.errorView.getVisibility());
        assertEquals(View.VISIBLE, voice.waveLayout.getVisibility());
        assertFalse(voice.isFinishing());
    }

    @Test
    public void missingNetworkShowsNetworkPanelThatOpensSettings() {
        JDVoiceInputActivity voice = open(true, false);
        assertFalse(voice.recognizer.isListening());
        assertEquals(View.VISIBLE, voice.errorView.getVisibility());
        assertEquals("网络连接失败", text(voice.errorView, R.id.lib_voice_error_txt1));
        assertEquals("请检查网络设置", text(voice.errorView, R.id.lib_voice_error_txt2));

        voice.findViewById(R.id.lib_voice_error_btn).performClick();
        assertEquals(Settings.ACTION_WIRELESS_SETTINGS, shadowOf(voice).getNextStartedActivity().getAction());
        assertTrue(voice.isFinishing());
    }

    @Test
    public void networkLostWhileListeningCancelsAndShowsNetworkPanel() {
        JDVoiceInputActivity voice = open(true, true);
        shadowOf((ConnectivityManager) voice.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(null);
        tick(voice, 3);
        assertFalse(voice.recognizer.isListening());
        assertEquals(View.VISIBLE, voice.errorView.getVisibility());
        assertEquals("设置网络", text(voice.errorView, R.id.lib_voice_error_btn));
    }

    @Test
    public void volumeDrivesTheWavesAndTheLastResultClearsThem() {
        JDVoiceInputActivity voice = open(true, true);
        double loudest = 15 * voice.volumeScale + 30.0;
        voice.recognizerListener.onVolumeChanged(20, null);
        assertEquals(loudest - 1, voice.firstWave.amplitude, 0.001);
        assertEquals(loudest * 0.8 - 1, voice.secondWave.amplitude, 0.001);
        assertEquals(loudest * 0.7 - 1, voice.thirdWave.amplitude, 0.001);
        voice.recognizerListener.onVolumeChanged(13, null);
        assertEquals(loudest - 1, voice.firstWave.amplitude, 0.001);

        voice.recognizerListener.onResult(new RecognizerResult(""), true);
        assertEquals(0, voice.firstWave.amplitude, 0);
        assertEquals(0, voice.secondWave.amplitude, 0);
        assertEquals(0, voice.thirdWave.amplitude, 0);
    }

    @Test
    public void aWaveStoppedWhileDrawingStillUnlocksItsCanvas() {
        final VoiceWaveView wave = new VoiceWaveView(RuntimeEnvironment.getApplication());
        final boolean[] unlocked = {false};
        wave.holder = new ShadowSurfaceView.FakeSurfaceHolder() {
            @Override
            public Canvas lockCanvas() {
                //加锁后界面在另一线程停止
                wave.running = false;
                return new Canvas();
            }

            @Override
            public void unlockCanvasAndPost(Canvas canvas) {
                unlocked[0] = true;
            }
        };
        wave.running = true;
        new WaveDrawTask(wave).run();
        assertTrue(unlocked[0]);
    }

    @Test
    public void clickTrackingTurnsAnEmptyPageIdIntoEmptyText() {
        MtaUtilsHelper.trackClick(RuntimeEnvironment.getApplication(), null, "Voice_Click", "1", null);
        assertEquals("click eventId=Voice_Click, pageId=, eventParam=1",
                ShadowLog.getLogsForTag("JDMtaUtils").get(0).msg);
    }
}
