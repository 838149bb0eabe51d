/*
 * Receives the cart-tip response requested by FanliRuleClickListener and shows its rebate message
 * in a dialog titled with the rebate rules.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.XXDialogPop;
import com.daltaro.guoling.bean.cart_bean.CartRoot;

/**
 * 获取返利规则回调
 */
public final class FanliRuleCartCallback implements OnAppListener.OnHttpListener {

    public final FanliRuleClickListener owner;

    public FanliRuleCartCallback(FanliRuleClickListener owner){
        this.owner=owner;
    }

    @Override
    public final void onCallback(int callbackType, Object... objects) {
        // If there is no first argument, the argument is not a CartRoot, or rebateInfo is null, an
        // exception is thrown and swallowed, so no dialog appears.
        try{
            CartRoot root= (CartRoot) objects[0];
            XXDialogPop pop=new XXDialogPop(owner.activity);
            pop.setDialog("返利规则",root.rebateInfo.msg);
            pop.show();
        }catch (Exception ignored){}

    }
}
