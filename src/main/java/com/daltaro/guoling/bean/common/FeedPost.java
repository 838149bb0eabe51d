/*
 * Public-field payload of an int type, text content, a list of picture strings and a mobile
 * string.
 */
package com.daltaro.guoling.bean.common;

import java.util.List;

public class FeedPost {

    public int type;
    public String content;
    public List<String> picture;
    public String mobile;
}
