/*
 * Debounced click handler shared by both popups here, where type picks both the action and the
 * class the popup is cast to. Type 0 validates the selected gift and submits the add request. Type
 * 1 focuses the gift search field, and type 2 hides the gift popup. Type 3, or any other value,
 * opens the coupon page and hides the coupon popup. Types 0 to 2 need a CartZhenpinPop and the
 * rest need a CartConpenPop. A mismatched popup throws ClassCastException, and only type 0 catches
 * it and logs it.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.content.Context;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CartZhepBean;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;

public final class PopActionClickListener extends DebouncedClickListener {
    public final int type;
    public final BaseXPopup popup;

    public PopActionClickListener(BaseXPopup popup, int type) {
        this.type = type;
        this.popup = popup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (type) {
            case 0: {
                try {
                    CartZhenpinPop p2 = (CartZhenpinPop) popup;
                    CartZhepBean bean = p2.selected;

                    // The checks run in order and stop at the first failure. For example, a
                    // selected row with zpEdtNum 3 but zpEdtPrice 0 gets the price toast, and no
                    // request is sent.
                    if (bean == null) {
                        ToastUtils.show("请选择赠品");
                    } else if (bean.zpEdtNum == 0) {
                        ToastUtils.show("请输入赠品数量");
                    } else if (bean.zpEdtPrice == 0) {
                        ToastUtils.show("请输入赠品价格");
                    } else {
                        //添加赠品
                        CommonApi.buildAddCartZhenpinApi(bean.getGoodsId(), bean.zpEdtNum, bean.zpEdtPrice).
                                submit(new CartZhenpinAddCallback(p2));
                    }
                } catch (Exception e) {
                    LogUtils.e(e);
                }
                break;
            }
            case 1: {
                CartZhenpinPop pop = (CartZhenpinPop) popup;
                //编辑框
                CartZhenpinPop.focusAndShowKeyboard(pop,pop.searchView.getEdtView());
                break;
            }
            case 2: {
                ((CartZhenpinPop) popup).hide();
                break;
            }
            // Any type other than 0, 1 or 2 falls through to the coupon action, not just 3.
            case 3:
            default: {
                CartConpenPop p1 = (CartConpenPop) popup;
                Context c = p1.getContext();
                CouponActivity.start(c);
                p1.hide();
                break;
            }
        }
    }
}
