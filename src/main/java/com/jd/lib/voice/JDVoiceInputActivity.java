/*
 * Runs the voice input screen. onCreate finds the views, sends every click to onClick, builds the
 * helper objects that receive this activity, creates the recognizer and starts recognition right
 * away. Recognition starts only after the network check passes and the record-audio permission
 * callback answers. Package-private flags such as networkErrorShown, autoFinish, countdownStarted
 * and seconds are state shared with those helpers and with the tests. onDestroy stops the
 * countdown, cancels the Timer, and cancels and then destroys the recognizer.
 */
package com.jd.lib.voice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.iflytek.cloud.SpeechRecognizer;
import com.jingdong.common.permission.PermissionHelper;
import com.jingdong.jdsdk.utils.NetUtils;

import java.util.Timer;

import de.greenrobot.event.EventBus;

/**
 * Description: 语音输入页面</p>
 */
public class JDVoiceInputActivity extends Activity implements View.OnClickListener {

    //当前页面已结束
    boolean finished;
    /**
     * Set once the network panel has been shown. While it is true, checkNetwork returns false and
     * does not show the panel again, and the error button opens wireless settings instead of only
     * hiding the panel.
     */
    boolean networkErrorShown;
    //点击说完了后 最终结果自动结束页面
    boolean autoFinish;
    /**
     * True from prepareTimer until stopCountdown.
     */
    boolean countdownStarted;
    /**
     * Elapsed countdown seconds; stopCountdown resets it to 0.
     */
    int seconds;
    int lastVolume;
    /**
     * Subtracted from the current time in stopRecognize, so the tracked speech time is in
     * milliseconds.
     */
    long startTime;
    //每级音量的波纹像素
    double volumeScale;
    final StringBuilder resultText = new StringBuilder();

    TextView hintText;
    TextView countdownText;
    View speakButton;
    TextView stopButton;
    VoiceWaveView firstWave;
    VoiceWaveView secondWave;
    VoiceWaveView thirdWave;
    View waveLayout;
    View errorView;
    private TextView errorText1;
    private TextView errorText2;
    private TextView errorButton;

    CountdownHandler handler;
    SpeechCallback recognizerListener;
    EventBus eventBus;
    SpeechRecognizer recognizer;
    /**
     * Created lazily by prepareTimer and reused across sessions; only onDestroy cancels the Timer
     * itself.
     */
    Timer timer;
    /**
     * Holds the most recently created task so that stopCountdown can cancel it.
     */
    private CountdownTask countdownTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_voice_activity_input);

        hintText = (TextView) findViewById(R.id.lib_voice_title);
        countdownText = (TextView) findViewById(R.id.lib_voice_time);
        speakButton = findViewById(R.id.lib_voice_mic);
        stopButton = (TextView) findViewById(R.id.lib_voice_over);
        firstWave = (VoiceWaveView) findViewById(R.id.lib_voice_voiceWave1);
        secondWave = (VoiceWaveView) findViewById(R.id.lib_voice_voiceWave2);
        thirdWave = (VoiceWaveView) findViewById(R.id.lib_voice_voiceWave3);
        waveLayout = findViewById(R.id.lib_voice_layout);
        errorView = findViewById(R.id.lib_voice_error_layout);
        errorText1 = (TextView) findViewById(R.id.lib_voice_error_txt1);
        errorText2 = (TextView) findViewById(R.id.lib_voice_error_txt2);
        errorButton = (TextView) findViewById(R.id.lib_voice_error_btn);

        speakButton.setOnClickListener(this);
        stopButton.setOnClickListener(this);
        errorButton.setOnClickListener(this);
        findViewById(R.id.lib_voice_close).setOnClickListener(this);
        findViewById(R.id.lib_voice_blank).setOnClickListener(this);
        findViewById(R.id.lib_voice_error_close).setOnClickListener(this);

        handler = new CountdownHandler(this);
        recognizerListener = new SpeechCallback(this);
        eventBus = EventBus.getDefault();
        // The recognizer must exist before startRecognize runs below, and the stop and destroy
        // paths check it for null.
        recognizer = SpeechRecognizer.createRecognizer(this);
        // Display density, for example 2.0 on a 320 dpi screen; it scales the wave pixels for each
        // volume step.
        volumeScale = getResources().getDisplayMetrics().density;

        startRecognize();
    }

    //检查网络后 检测录音权限 授权后开始识别
    private void startRecognize() {
        // checkNetwork returns true only when it has just shown the network panel. Otherwise, when
        // the network is up or the panel is already showing, the permission check runs. Passing
        // true leaves the countdown and the waves as they are.
        if (!checkNetwork(true)) {
            PermissionHelper.checkPermission(this, Manifest.permission.RECORD_AUDIO, new PermissionCallback(this));
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.lib_voice_mic) {
            startRecognize();
        } else if (id == R.id.lib_voice_over) {
            hintText.setText(getString(R.string.lib_voice_progress));
            stopButton.setEnabled(false);
            // Set before stopListening, so the final result that call produces is taken as the
            // signal to close the page.
            autoFinish = true;
            stopCountdown();
            countdownText.setText("");
            clearWaves();
            if (null != recognizer) {
                recognizer.stopListening();
            } else {
                finishInput();
            }
        } else if (id == R.id.lib_voice_error_btn) {
            // The network panel sends the user to settings and closes. Any other error panel, such
            // as the service error panel, only swaps back to the waves.
            if (networkErrorShown) {
                startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
                finish();
            } else {
                errorView.setVisibility(View.GONE);
                waveLayout.setVisibility(View.VISIBLE);
            }
        } else {
            finishInput();
        }
    }

    private void clearWaves() {
        firstWave.clearWave();
        secondWave.clearWave();
        thirdWave.clearWave();
    }

    /**
     * 无网络时显示网络错误
     *
     * @param fromError 是否由识别出错或开始识别时检查
     * @return 是否显示了网络错误
     */
    boolean checkNetwork(boolean fromError) {
        // Returning false lets callers carry on. The panel is shown at most once per page.
        if (NetUtils.isNetworkAvailable() || networkErrorShown) {
            return false;
        }
        networkErrorShown = true;
        // A mid-session call (fromError false) also stops the countdown and clears the waves,
        // because a session was running.
        if (!fromError) {
            stopCountdown();
            countdownText.setText("");
            clearWaves();
        }
        errorText1.setText(getString(R.string.lib_voice_network_failed));
        errorText2.setText(getString(R.string.lib_voice_network_please_check));
        errorButton.setText(getString(R.string.lib_voice_network_please_setting));
        waveLayout.setVisibility(View.GONE);
        errorView.setVisibility(View.VISIBLE);
        return true;
    }

    //识别中网络断开
    void onNetworkUnavailable() {
        // Only cancels the session; showing the network panel is left to checkNetwork.
        if (null != recognizer) {
            recognizer.cancel();
        }
    }

    void prepareTimer() {
        // Only the flag is set here. The Timer is created once and kept for later sessions.
        countdownStarted = true;
        if (null == timer) {
            timer = new Timer();
        }
    }

    CountdownTask newCountdownTask() {
        // The task is returned for the caller to schedule; tests also call run on it directly.
        countdownTask = new CountdownTask(this);
        return countdownTask;
    }

    void stopCountdown() {
        if (null != countdownTask) {
            // Cancelling the task leaves the Timer usable for the next countdown.
            countdownTask.cancel();
        }
        seconds = 0;
        countdownStarted = false;
    }

    //识别结束 统计说话时长
    void stopRecognize() {
        // cancel ends the session without asking for a final result, unlike the stop button's
        // stopListening.
        if (null != recognizer) {
            recognizer.cancel();
        }
        // The event parameter is the elapsed time in milliseconds; for example, startTime 1000 and
        // now 4500 report "3500".
        MtaUtilsHelper.trackClick(this, getClass().getName(), "JDVoiceInput_SpeechTime",
                String.valueOf(System.currentTimeMillis() - startTime), "JDVoiceInputActivity");
    }

    void finishInput() {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Set before teardown begins.
        finished = true;
        stopCountdown();
        if (null != timer) {
            timer.cancel();
        }
        if (null != recognizer) {
            // Cancel comes before destroy, so any running session ends before the recognizer is
            // released.
            recognizer.cancel();
            recognizer.destroy();
        }
        super.onDestroy();
    }
}
