// Stand-in for iFlytek's speech SDK: a recognition error and its code.
package com.iflytek.cloud;

public class SpeechError {

    private final int errorCode;

    public SpeechError(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getPlainDescription(boolean withCode) {
        // Same text for every code in this stub, unlike the SDK.
        return "语音识别出错" + (withCode ? "（错误码：" + errorCode + "）" : "");
    }
}
