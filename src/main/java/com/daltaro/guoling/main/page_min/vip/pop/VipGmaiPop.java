/*
 * Popup with one content text and two button texts. All three send clicks to VipGmaiClickListener,
 * told apart by an index: 0 for the content text, 1 for ok and 2 for no.
 */
package com.daltaro.guoling.main.page_min.vip.pop;

import android.content.Context;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import popclick.VipGmaiClickListener;

public class VipGmaiPop extends BaseXPopup {
    public VipGmaiPop(Context context, int type) {
        super(context, type);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.vip_gm_popup;
    }

    public TextView okText, noText, contentText;

    @Override
    public final void initView() {
        super.initView();
        okText = findViewById(R.id.xxpv_ok);
        noText = findViewById(R.id.xxpv_no);
        contentText = findViewById(R.id.xxpv_context);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // The three TextViews must already be bound by initView, or these calls throw
        // NullPointerException.
        contentText.setOnClickListener(new VipGmaiClickListener(this,0));
        okText.setOnClickListener(new VipGmaiClickListener(this,1));
        noText.setOnClickListener(new VipGmaiClickListener(this,2));
    }
}
