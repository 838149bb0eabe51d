package com.daltaro.guoling.bean.redyu_bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * Image and display settings for a round; Serializable because LuckyRedyuBean holds one.
 */
public class RedySet implements Serializable {

    public int id;
    public int channel;
    public String pop_img;
    public String upper_img;
    public String under_img;
    public String title_img;
    public String title_under_img;
    public int draw_id;

    /**
     * under_img is returned as a color string; null or empty falls back to the fixed default.
     */
    public String getBackColor() {
        if (TextUtils.isEmpty(under_img)) {
            return "#FFE9C0";
        } else {
            return under_img;
        }

    }
}
