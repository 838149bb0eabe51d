/*
 * Two public fields, an int type and its text, with no logic.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A title row of the flash-sale list.
 */
public class SeckilTitle implements Serializable {
    public int type;
    public String desc;
}
