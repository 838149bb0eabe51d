/*
 * A countdown display view that inflates view_item_time and keeps references to its day, hour,
 * minute and second text views, found once in iniView. A GoodsCountDownTimer can be stored in
 * countDownTimer; when the view leaves the window that timer is cancelled and dropped.
 */
package com.daltaro.guoling.module.relation.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import countdown.GoodsCountDownTimer;

public class GoodsTimeView extends BaseXViewGroup {

    public TextView dayView, hourView, minuteView, secondView;
    public GoodsCountDownTimer countDownTimer;

    public GoodsTimeView(Context context) {
        super(context);
    }

    public GoodsTimeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsTimeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_item_time;
    }

    @Override
    public final void iniView() {
        super.iniView();
        dayView = (TextView) findViewById(R.id.view_time_day);
        hourView = (TextView) findViewById(R.id.view_time_hour);
        minuteView = (TextView) findViewById(R.id.view_time_minute);
        secondView = (TextView) findViewById(R.id.view_time_second);
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // The timer may never have been set; clearing the field after cancel keeps a later detach
        // from cancelling it again.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }
}
