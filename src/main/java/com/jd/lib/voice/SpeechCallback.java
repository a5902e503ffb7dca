/*
 * Receives speech recognizer callbacks and drives JDVoiceInputActivity from them. Volume changes
 * reshape the three waves, and the start of speech switches the buttons and starts the countdown
 * once. Results accumulate in activity.resultText until the last one stops recognition, the
 * countdown and the waves. Begin, end, result and error are each posted on activity.eventBus as a
 * JDVoiceInputEvent, and every callback does nothing once activity.finished is set. Whether the
 * page closes after the final result or an error depends on activity.autoFinish.
 */
package com.jd.lib.voice;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;
import com.jingdong.app.mall.voice.JDVoiceInputEvent;
import com.jingdong.corelib.utils.Log;

/**
 * Description: SpeechCallback</p>
 */
final class SpeechCallback implements RecognizerListener {

    private final JDVoiceInputActivity activity;

    SpeechCallback(JDVoiceInputActivity activity) {
        this.activity = activity;
    }

    // 音量范围为0~30，音量值 volume
    @Override
    public final void onVolumeChanged(int volume, byte[] data) {
        //当前页面已结束
        if (activity.finished) {
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer", "当前音量：" + volume);
        }
        //静音则未说话前的默认声音
        if (volume == 0) {
            // A reported 0 is treated as 1 before it is compared with lastVolume.
            volume = 1;
        }
        // Only a change of more than 2 from the last shown level redraws, which damps jitter; the
        // level is capped at 15 and that capped value is stored. Example: lastVolume 4 and volume
        // 22 differ by 18, so volume becomes 15, lastVolume becomes 15, and the first wave gets 15
        // * volumeScale + 30.
        if (activity.lastVolume != volume && Math.abs(volume - activity.lastVolume) > 2) {
            //最大音量多倍显示
            volume = volume < 15 ? volume : 15;
            activity.lastVolume = volume;
            if (null != activity.firstWave) {
                activity.firstWave.setAmplitude(volume * activity.volumeScale + 30.0);
            }
            if (null != activity.secondWave) {
                // The second and third waves use 80% and 70% of the first wave's amplitude, so
                // they stay smaller than it.
                activity.secondWave.setAmplitude(((volume * activity.volumeScale + 30.0) * 0.8));
            }
            if (null != activity.thirdWave) {
                activity.thirdWave.setAmplitude(((volume * activity.volumeScale + 30.0) * 0.7));
            }
        }
    }

    // 开始录音
    @Override
    public final void onBeginOfSpeech() {
        //当前页面已结束
        if (activity.finished) {
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer", "开始录音！");
        }
        // A new utterance records its start time and clears text from any earlier round, because
        // onResult only appends to resultText.
        activity.startTime = System.currentTimeMillis();
        activity.resultText.setLength(0);
        activity.hintText.setText(activity.getString(R.string.lib_voice_please_speak));
        activity.speakButton.setVisibility(View.INVISIBLE);
        activity.stopButton.setEnabled(true);
        activity.stopButton.setVisibility(View.VISIBLE);

        //波纹初始值
        activity.firstWave.setAmplitude(30);
        activity.secondWave.setAmplitude(20);
        activity.thirdWave.setAmplitude(10);

        //计时任务 避免二次添加
        if (!activity.countdownStarted) {
            activity.prepareTimer();
            activity.timer.schedule(activity.newCountdownTask(), 1000, 1000);
        }

        //通知更新
        activity.eventBus.post(new JDVoiceInputEvent(JDVoiceInputEvent.EVENT_TYPE_ON_BEGIN));
    }

    // 结束录音
    @Override
    public final void onEndOfSpeech() {
        //当前页面已结束
        if (activity.finished) {
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer", "结束录音！");
        }
        //通知更新
        activity.eventBus.post(new JDVoiceInputEvent(JDVoiceInputEvent.EVENT_TYPE_ON_END));

        //倒计时任务
        activity.stopCountdown();
        activity.countdownText.setText("");
    }

    // 返回结果，本方法可能被反复调用，直到 b_Last 为true 内叠加返回的文本才为最终结果
    @Override
    public final void onResult(RecognizerResult results, boolean b_Last) {
        //当前页面已结束
        if (activity.finished) {
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer",
                    "返回结果onResult：" + b_Last + " >>> " + results.getResultString());
        }
        //通知更新
        activity.eventBus.post(new JDVoiceInputEvent(JDVoiceInputEvent.EVENT_TYPE_ON_RESULT,
                results.getResultString(), b_Last));

        // Chunks are appended in arrival order; a null or empty chunk is skipped here, though the
        // event above still carries it.
        if (!TextUtils.isEmpty(results.getResultString())) {
            activity.resultText.append(results.getResultString());
        }
        //最终结果
        if (b_Last) {
            //停止
            activity.stopRecognize();
            activity.stopCountdown();
            activity.countdownText.setText("");
            activity.firstWave.clearWave();
            activity.secondWave.clearWave();
            activity.thirdWave.clearWave();
            //自动结束
            if (activity.autoFinish) {
                activity.finishInput();
            } else {
                activity.speakButton.setVisibility(View.VISIBLE);
                activity.stopButton.setEnabled(true);
                activity.stopButton.setVisibility(View.INVISIBLE);
                //未说话时点击完成 取消按钮提示
                if (activity.resultText.length() > 0) {
                    activity.resultText.setLength(0);
                    activity.hintText.setText(activity.getString(R.string.lib_voice_click_speak));
                } else {
                    activity.hintText.setText(activity.getString(R.string.lib_voice_incomprehension));
                }
            }
        }
    }

    // 发生错误
    @Override
    public final void onError(SpeechError error) {
        //当前页面已结束
        if (activity.finished) {
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer", "发生错误：" + error.getPlainDescription(true));
        }
        // The recognizer is stopped, the error event posted, and the countdown and waves cleared,
        // in the same way as the final-result path.
        activity.stopRecognize();

        //通知更新
        activity.eventBus.post(new JDVoiceInputEvent(JDVoiceInputEvent.EVENT_TYPE_ON_ERROR));

        activity.stopCountdown();
        activity.countdownText.setText("");
        activity.firstWave.clearWave();
        activity.secondWave.clearWave();
        activity.thirdWave.clearWave();

        //自动结束
        if (activity.autoFinish) {
            activity.finishInput();
        } else if (!activity.checkNetwork(true)) {
            activity.errorView.setVisibility(View.VISIBLE);
            activity.waveLayout.setVisibility(View.GONE);
            activity.speakButton.setVisibility(View.VISIBLE);
            activity.stopButton.setEnabled(true);
            activity.stopButton.setVisibility(View.INVISIBLE);
            //识别不出点击完成 取消按钮提示
            activity.hintText.setText(activity.getString(R.string.lib_voice_incomprehension));
        }


    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        //当前页面已结束
        if (activity.finished) {
            // Extension events are only logged when debug logging is on; their arguments are not
            // used.
            return;
        }

        if (Log.D) {
            Log.d("SpeechRecognizer", "扩展用接口！");
        }
    }


}
