/*
 * Response wrapper holding a fail code, a message and a nested RedInfo payload.
 */
package com.daltaro.guoling.bean.live_bean;

import com.gardevan.live.bean.RedInfo;

public class VideoRedBean {
    public int fail_code;
    public RedInfo info;
    public String msg;
}
