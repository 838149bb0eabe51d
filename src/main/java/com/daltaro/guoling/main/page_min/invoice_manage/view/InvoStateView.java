/*
 * Shows a two-option invoice state selector and exposes the chosen state as an int. The view
 * inflates its layout from getLayoutId, binds its children in iniView and then attaches
 * StateOneClickListener and StateTwoClickListener in initListener. setState selects an option by
 * calling performClick on the matching layout, so a selection made in code goes through the same
 * click listeners as a tap. setState therefore only works once initListener has run.
 */
package com.daltaro.guoling.main.page_min.invoice_manage.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;

import statelisteners.StateOneClickListener;
import statelisteners.StateTwoClickListener;

/**
 * 发票状态
 */
public class InvoStateView extends BaseXViewGroup {

    //view
    public LinearLayout stateOneLayout;
    public LinearLayout stateTwoLayout;
    public ImageView stateOneImage;
    public ImageView stateTwoImage;
    public TextView stateOneText;
    public TextView stateTwoText;

    /**
     * Starts at 2. The submit listener treats state 2 as the case that needs bank details,
     * address, phone and a certificate image.
     */
    public int state = 2;

    public InvoStateView(Context context) {
        super(context);
    }

    public int getState() {
        return state;
    }

    @Override
    public final void iniView() {
        super.iniView();

        stateOneLayout = findViewById(R.id.invo_state_one);
        stateTwoLayout = findViewById(R.id.invo_state_two);
        stateOneImage = findViewById(R.id.invo_state_img1);
        stateTwoImage = findViewById(R.id.invo_state_img2);
        stateOneText = findViewById(R.id.invo_state_txt1);
        stateTwoText = findViewById(R.id.invo_state_txt2);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Uses the layouts bound in iniView, so it depends on iniView having run first or these
        // calls would dereference null.
        stateOneLayout.setOnClickListener(new StateOneClickListener(this));
        stateTwoLayout.setOnClickListener(new StateTwoClickListener(this));
    }

    public void setState(int type) {
        // Type 2 selects the first option. Any other value, including 0 or an unknown number,
        // selects the second.
        if (type == 2) {
            stateOneLayout.performClick();
        } else {
            stateTwoLayout.performClick();
        }
    }

    public InvoStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InvoStateView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_state_invo;
    }
}
