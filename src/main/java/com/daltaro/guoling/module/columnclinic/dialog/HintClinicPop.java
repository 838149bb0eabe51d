/*
 * A popup whose layout has one confirm button; its data and view hooks are empty, so its only
 * behavior is the click handler wired onto that button.
 */
package com.daltaro.guoling.module.columnclinic.dialog;

import app.mapui.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

public class HintClinicPop extends BaseXPopup {

    public static final int CODE = 0;

    protected HintClinicPop() {
        super(null);
    }

    @Override
    public final void initData() {

    }

    @Override
    public final void initListener() {
        // The dispatcher gets this popup and the code 17, and the code decides what the tap does.
        findViewById(R.id.tv_btn_sure).setOnClickListener(new ClickDispatcher(this, 17));
    }

    @Override
    public final void initView() {

    }

    @Override
    public final int getLayoutId() {
        return R.layout.dialog_layout_clinic_no;
    }

}
