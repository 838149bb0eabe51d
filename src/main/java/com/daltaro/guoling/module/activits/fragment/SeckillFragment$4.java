/*
 * Handles the reply to a purchase request for one SeckillItem.Goods in SeckillFragment. On code
 * 200 the content picks the outcome: "0" resets cart status to 0 and zeroes the quantity; "1" sets
 * cart status 1 and posts event 332133 through MyEvent; "2" and any other content reset status to
 * 0. Each of these toasts and redraws. A non-200 code or a network failure also resets status to
 * 0, redraws and toasts.
 */
package com.daltaro.guoling.module.activits.fragment;

import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.SeckillItem;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

class SeckillFragment$4
        extends RequestBack<ResponseData<String>> {

    final SeckillItem.Goods goods;
    final SeckillFragment fragment;

    public SeckillFragment$4(SeckillFragment seckillFragment, SeckillItem.Goods goods) {
        this.fragment = seckillFragment;
        this.goods = goods;
    }

    @Override
    public void onFailed(ERR eRR) {
        CmToast.showLong(this.fragment.getContext(), "加入购物车失败,请检查网络是否通畅");
        this.goods.setCartBasketStatus(0);
        this.fragment.notifyDataSetChanged();
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onSuccess(ResponseData<String> responseData1) {
        // Every path writes cart status 0 or 1 and redraws, so the status the goods had while the
        // request was pending is always replaced.
        if (responseData1.getCode() == 200) {
            if ("0".equals(responseData1.getContent())) {
                this.goods.setCartBasketStatus(0);
                this.goods.setQuantity(0.0);
                CmToast.showLong(this.fragment.getContext(), "已售罄");
            } else if ("1".equals(responseData1.getContent())) {
                this.goods.setCartBasketStatus(1);
                CmToast.showLong(this.fragment.getContext(), "抢购成功");
                // Only the successful purchase, content "1", posts this event.
                MyEvent.sendEvent(332133);
            } else if ("2".equals(responseData1.getContent())) {
                this.goods.setCartBasketStatus(0);
                CmToast.showLong(this.fragment.getContext(), "暂无相关资质");
            } else {
                this.goods.setCartBasketStatus(0);
                CmToast.showLong(this.fragment.getContext(), responseData1.getMessage());
            }
            this.fragment.notifyDataSetChanged();
        } else {
            this.goods.setCartBasketStatus(0);
            this.fragment.notifyDataSetChanged();
            CmToast.showLong(this.fragment.getContext(), responseData1.getMessage());
        }
    }
}
