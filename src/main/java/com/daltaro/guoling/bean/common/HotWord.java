/*
 * Serializable holder for a hot search word, exposed through plain getters and setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A hot search word: the text shown, the keywords searched and its type ("1": a goods search).
 */
public class HotWord implements Serializable {
    private String hotWords;
    private String keywords;
    /**
     * Kept as text, so it must be compared to "1" with equals and not ==.
     */
    private String type;

    public String getHotWords() {
        return hotWords;
    }

    public void setHotWords(String hotWords) {
        this.hotWords = hotWords;
    }

    public String getKeywords() {
        return keywords;
    }

    public void setKeywords(String keywords) {
        this.keywords = keywords;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
