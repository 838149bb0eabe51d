/*
 * Inflates the same countdown layout as SeckillTimeView and looks up its digit and title TextViews
 * in the constructor; getCurrentTime reports the wall-clock time.
 */
package com.daltaro.guoling.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;

public class SeckillXView extends LinearLayout {

    public SeckillXView(Context context, AttributeSet attrs) {
        super(context, attrs);

        inflate(context, R.layout.layout_view_seckill_time, this);

        TextView hourView = (TextView) findViewById(R.id.tv_hour);
        TextView minuteView = (TextView) findViewById(R.id.tv_min);
        TextView secondView = (TextView) findViewById(R.id.tv_secd);
        TextView hourTitleView = (TextView) findViewById(R.id.tv_hour_t);
        TextView minuteTitleView = (TextView) findViewById(R.id.tv_min_t);

    }

    /**
     * Milliseconds since the Unix epoch from System.currentTimeMillis, which can jump when the
     * device clock changes.
     */
    public long getCurrentTime() {
        return System.currentTimeMillis();
    }

}
