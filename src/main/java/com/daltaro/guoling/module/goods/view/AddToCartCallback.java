/*
 * Handles the reply to an add-to-cart request made for one GDelAddShopView row, hiding the row's
 * loading state on both failure and success. Only a reply code of 200 counts as success. On
 * success it stores the requested quantity on both the post data and the goods detail, refreshes
 * the quantity field, sends an event and calls the row's listener with code 100. Any other code
 * shows the server's message.
 */
package com.daltaro.guoling.module.goods.view;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import log.ToastUtils;

/**
 * 加入购物车回调
 */
class AddToCartCallback extends RequestBack<ResponseData<String>> {
    final double buyNum;
    final GDelAddShopView owner;

    public AddToCartCallback(final GDelAddShopView gDelAddShopView, final double buyNum) {
        super();
        this.owner = gDelAddShopView;
        this.buyNum = buyNum;
    }


    @Override
    public void onStart() {
    }

    @Override
    public void onFailed(ERR err) {
        this.owner.hideViewLoading();
        ToastUtils.show("加入购物车失败");
    }

    @Override
    public void onSuccess(ResponseData<String> res) {
        this.owner.hideViewLoading();
        if (res.getCode() == 200) {
            CmToast.showLong(this.owner.getContext(), "添加成功");
            MyEvent.sendEvent(332133);
            GDelAddShopView owner2 = this.owner;
            double d = this.buyNum;
            // The quantity stored is the one captured when the request was made, not re-read from
            // the text field.
            owner2.postData.mnum = d;
            this.owner.shopData.goodsDetail.setMnum(d);
            this.owner.numEdit.setText(this.owner.postData.getStringNum());
            this.owner.getListener().onCallback(100, this.owner.shopData.goodsDetail, this.owner.postData);
            return;
        }
        ToastUtils.show(res.getMessage());
    }
}
