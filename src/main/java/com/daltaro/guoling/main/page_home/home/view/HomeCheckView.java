/*
 * A two-sided selector bar with left and right texts. Each side's click goes to its own listener.
 * setType selects a side by simulating that click, so selection always goes through the same
 * listener code. setSwitch decides whether the bar appears at all. iniView binds the texts every
 * other method uses, so it must run first.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

public class HomeCheckView extends BaseXViewGroup {
    @Override
    public int getLayoutId() {
        return R.layout.view_home_check;
    }

    public LinearLayout layout;
    public TextView leftText;
    public TextView rightText;

    @Override
    public final void iniView() {
        super.iniView();
        layout = findViewById(R.id.view_check_lyout);
        leftText = findViewById(R.id.view_check_dc);
        rightText = findViewById(R.id.view_check_sy);
    }

    @Override
    public final void initListener() {
        super.initListener();
        leftText.setOnClickListener(new HomeCheckLeftClickListener(this));
        // Left and right get separate listener classes, both holding this view.
        rightText.setOnClickListener(new HomeCheckRightClickListener(this));
    }

    public void setTitle(String title) {
        // Only the left text's label is set here; the right text keeps its layout text.
        leftText.setText(title);
    }

    /** 1 = the venue is on: the bar shows; any other value hides it. */
    public void setSwitch(int venueSwitch) {
        setVisibility(venueSwitch == 1 ? VISIBLE : GONE);
    }

    /** Selects a side as a click would: 1 the left (venue page), any other the right (tabs). */
    public void setType(int type) {
        // performClick runs the listener set in initListener, so calling setType before
        // initListener selects nothing.
        if (type == 1) leftText.performClick();
        else rightText.performClick();
    }


    public HomeCheckView(Context context) {
        super(context);
    }

    public HomeCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeCheckView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
