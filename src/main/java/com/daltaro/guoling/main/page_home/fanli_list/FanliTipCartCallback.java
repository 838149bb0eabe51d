/*
 * Receives the cart-tip response requested by FanliViewChangeListener and shows or hides the
 * activity's tip banner.
 */
package com.daltaro.guoling.main.page_home.fanli_list;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.cart_bean.CartRoot;
import com.daltaro.guoling.bean.fanli_bean.FanliRebateInfo;

/**
 * 获取购物车提示回调
 */
public final class FanliTipCartCallback implements OnAppListener.OnHttpListener {

    public final FanliViewChangeListener owner;

    public FanliTipCartCallback(FanliViewChangeListener owner){
        this.owner=owner;
    }

    @Override
    public final void onCallback(int callbackType, Object... objects) {
        try{
            CartRoot root= (CartRoot) objects[0];
            FanliRebateInfo rebateInfo=root.rebateInfo;
            // With rebateInfo present, its message goes into cartPriceText and the banner is made
            // visible.
            if(rebateInfo!=null){
                owner.activity.cartPriceText.setText(rebateInfo.msg);
                owner.activity.tipLayout.setVisibility(View.VISIBLE);
            }else{
                // The banner is hidden both when rebateInfo is null and when reading the response
                // fails, for example because of a missing argument or a wrong type.
                owner.activity.tipLayout.setVisibility(View.GONE);
            }
        }catch (Exception e){
            owner.activity.tipLayout.setVisibility(View.GONE);
        }
    }
}
