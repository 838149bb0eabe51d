/*
 * Popup with a masked background and two image buttons handled by VipPurchaseClickListener, using
 * index 0 for ok and 1 for no. Hiding the popup also reports key 100 to its listener.
 */
package com.daltaro.guoling.main.page_min.vip.pop;

import android.content.Context;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import popclick.VipPurchaseClickListener;

public class VipPurchasePop extends BaseXPopup {
    public VipPurchasePop(Context context, int type) {
        super(context, type);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_vipr;
    }

    public ImageView okView, noView;

    @Override
    public final void initView() {
        super.initView();
        setOverlayMask(true);
        okView = findViewById(R.id.pop_vipr_ok);
        noView = findViewById(R.id.pop_vipr_no);
    }

    @Override
    public final void initListener() {
        super.initListener();
        okView.setOnClickListener(new VipPurchaseClickListener(this, 0));
        noView.setOnClickListener(new VipPurchaseClickListener(this, 1));
    }

    @Override
    public final void hide() {
        super.hide();
        // Sent after the base hide, so the listener hears of the hide once it has taken effect. A
        // null listener here throws NullPointerException.
        getListener().onCallback(100);
    }
}
