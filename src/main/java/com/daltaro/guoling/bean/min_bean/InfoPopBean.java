/*
 * Pairs a name with a URL, both plain strings, with no accessors.
 */
package com.daltaro.guoling.bean.min_bean;

public class InfoPopBean {
    public String name;
    public String url;
}
