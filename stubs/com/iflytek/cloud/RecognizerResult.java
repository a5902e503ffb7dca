// Stand-in for iFlytek's speech SDK: one recognised text.
package com.iflytek.cloud;

public class RecognizerResult {

    private final String text;

    public RecognizerResult(String text) {
        this.text = text;
    }

    public String getResultString() {
        return text;
    }
}
