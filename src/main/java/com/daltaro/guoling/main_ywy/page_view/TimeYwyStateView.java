package com.daltaro.guoling.main_ywy.page_view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;


/**
 * A pair of start and end date fields, each opened by its own DateTextClickListener. The two
 * getters read back the trimmed text, or an empty string when a field is blank or cannot be read.
 */
public class TimeYwyStateView extends BaseXViewGroup {
    public TimeYwyStateView(Context context) {
        super(context);
    }

    public TimeYwyStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeYwyStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_time_ywy_state;
    }

    public TextView startTimeView, endTimeView;

    @Override
    public final void iniView() {
        super.iniView();
        startTimeView = findViewById(R.id.tiywy_stime);
        endTimeView = findViewById(R.id.tiywy_etime);
    }

    public String getETimeString() {
        String etime = "";
        try {
            // The text is trimmed before the check, so a field holding only spaces yields an empty
            // string.
            if (!TextUtils.isEmpty(endTimeView.getText().toString().trim())) {
                etime = endTimeView.getText().toString().trim();
            }
        } catch (Exception e) {
        }
        return etime;
    }

    public String getSTimeString() {
        String stime = "";
        try {
            if (!TextUtils.isEmpty(startTimeView.getText().toString().trim())) {
                stime = startTimeView.getText().toString().trim();
            }
        } catch (Exception e) {
        }
        return stime;
    }

    @Override
    public final void initListener() {
        super.initListener();

        // The context is cast to Activity, so this view must be inflated in an Activity or
        // listener setup throws.
        startTimeView.setOnClickListener(new DateTextClickListener((Activity) getContext(), startTimeView));

        endTimeView.setOnClickListener(new DateTextClickListener((Activity) getContext(), endTimeView));

    }
}
