/*
 * Receives voice input callbacks for TopEditActivity. Speech start, speech end and errors are
 * logged, and intermediate recognition text is appended to the activity's edit field; the other
 * callbacks do nothing.
 */
package com.jd.lib.voice.plugin;

import android.os.Bundle;

import com.jingdong.app.mall.voice.JDVoiceInputListener;
import com.jingdong.corelib.utils.Log;

final class TopEditVoiceInputListener implements JDVoiceInputListener {
    final TopEditActivity topEditActivity;

    TopEditVoiceInputListener(TopEditActivity topEditActivity) {
        this.topEditActivity = topEditActivity;
    }

    @Override
    public final void onVoiceInputCreate() {
        // 暂时未处理
    }

    @Override
    public final void onVoiceInputDestroy() {
        // 暂时未处理
    }

    @Override
    public final void onVoiceInputDestroyAfter() {
        // 暂时未处理
    }

    @Override
    public final void onVolumeChanged(int volume, byte[] data) {
        // 暂时未处理
    }

    @Override
    public final void onBeginOfSpeech() {
        // Every log line here uses the activity's name as its tag.
        Log.d("TopEditActivity", "开始录音！");
    }

    @Override
    public final void onEndOfSpeech() {
        Log.d("TopEditActivity", "结束录音！");
    }

    // 录音回调
    @Override
    public final void onResult(String result, boolean isLast) {
        // 非最终结果
        if (!isLast) {
            // Text is appended only when isLast is false. A final result is not added, and nothing
            // is appended while editText is null.
            if (topEditActivity.editText != null) {
                topEditActivity.editText.append(result);
            }
        }
    }

    @Override
    public final void onError() {
        Log.d("TopEditActivity", "发生错误！");
    }

    @Override
    public final void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        // 暂时未处理
    }
}
