/*
 * Single-button view whose button is bound in iniView and then routed in initListener to
 * ViewClickDispatcher with code 7.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

public class MinyOutView extends BaseXViewGroup {
    public MinyOutView(Context context) {
        super(context);
    }

    public MinyOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView outButton;

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_out;
    }

    @Override
    public final void iniView() {
        super.iniView();
        outButton = findViewById(R.id.miny_out);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Needs outButton from iniView; if this ran first, outButton would still be null.
        outButton.setOnClickListener(new ViewClickDispatcher(this, 7));
    }
}
