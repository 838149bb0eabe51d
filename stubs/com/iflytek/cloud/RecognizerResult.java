// Stand-in for com.iflytek.cloud.RecognizerResult (iFlytek speech SDK, not served; not the real SDK): one recognition result,
// a holding its JSON text.
package com.iflytek.cloud;

public class RecognizerResult {
    public final String a;

    public RecognizerResult(String json) {
        this.a = json;
    }
}
