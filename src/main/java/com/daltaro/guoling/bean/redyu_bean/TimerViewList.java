package com.daltaro.guoling.bean.redyu_bean;

import android.view.View;

/**
 * Wraps one View reference that is passed in through the constructor.
 */
public class TimerViewList {

    public View red_view;

    public TimerViewList(View red_view) {
        this.red_view = red_view;
    }
}
