/*
 * Debounced click handler for the rules button. It requests the cart tip with type 1 and leaves
 * the dialog display to FanliRuleCartCallback.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.view.View;

import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * 获取返利规则
 */
public final class FanliRuleClickListener extends DebouncedClickListener {

    public final FanliCoudanListActivity activity;

    public FanliRuleClickListener(FanliCoudanListActivity activity){
        this.activity=activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        PublicHttp.getInstance().getCartTip(1,new FanliRuleCartCallback(this));
    }
}
