package com.daltaro.guoling.bean.redyu_bean;

import java.io.Serializable;

/**
 * One rule line of text; Serializable because LuckyRedyuBean holds a list of these.
 */
public class RedyString implements Serializable {

    public String text;
}
