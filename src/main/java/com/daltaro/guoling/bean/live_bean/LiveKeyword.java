/*
 * Holds a keyword payload as two strings, a version and a words value, read and written only
 * through its getters and setters.
 */
package com.daltaro.guoling.bean.live_bean;

public class LiveKeyword {
    private String version;
    private String words;

    public String getVersion() {
        return this.version;
    }

    public String getWords() {
        return this.words;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setWords(String words) {
        this.words = words;
    }
}
