/*
 * Receives the outcome of a record-permission request for JDVoiceInputActivity: only a grant has
 * an effect, starting the activity's recognizer with its shared listener, while denial, cancel,
 * ignore and opening settings change nothing.
 */
package com.jd.lib.voice;

import com.jingdong.common.permission.PermissionHelper;

/**
 * Description: 录音权限检测</p>
 */
final class PermissionCallback extends PermissionHelper.PermissionResultCallBack {

    private final JDVoiceInputActivity activity;

    PermissionCallback(JDVoiceInputActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onGranted() {
        if (null != activity.recognizer) {
            activity.recognizer.startListening(activity.recognizerListener);
        }
    }

    @Override
    public final void onDenied() {
    }

    @Override
    public final void onCanceled() {
    }

    @Override
    public final void onIgnored() {
    }


    @Override
    public final void onOpenSetting() {
    }
}
