/*
 * Handles the popup's two action buttons. Mode 0 validates the entered quantity and adds the
 * package to the cart; any other mode just closes the popup. Clicks arrive through onNoDoubleClick
 * of DebouncedClickListener.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import log.ToastUtils;

public final class PopActionClickListener extends DebouncedClickListener {
    private final int mode;
    private final ComAddPop pop;

    public PopActionClickListener(ComAddPop pop, int mode) {
        this.mode = mode;
        this.pop = pop;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0:
                double parseNum;
                try {
                    // Text that is not a number is treated as 1, so it then passes or fails the
                    // same checks as an entry of 1.
                    parseNum = Double.parseDouble(pop.etNum.getText().toString().trim());
                } catch (Exception e) {
                    parseNum = 1;
                }

                // The checks run in this order: below 1, above the maximum, below the minimum.
                // With minimum 2 and maximum 10, "0.5" gives the invalid-quantity toast, "12"
                // gives the maximum toast and "abc" gives the minimum toast.
                if (parseNum < 1) {
                    CmToast.showLong(pop.getContext(), "请输入正确商品数量");
                } else if (parseNum > pop.comBean.maximum) {
                    ToastUtils.showToast("最多购买" + pop.comBean.maximum + "份");
                } else if (parseNum < pop.comBean.minimum) {
                    ToastUtils.showToast("最少购买" + pop.comBean.minimum + "份");
                } else {
                    // The quantity is stored on the shared bean before the request, so it is kept
                    // whether or not the cart call succeeds.
                    pop.comBean.num = parseNum;
                    CommonApi.buildAddCartApi(pop.comBean.id, parseNum, 9)
                            .submit(new RequestBack<ResponseData<String>>() {
                                public @Override void onStart() {}

                                public @Override void onFailed(ERR err) {
                                    CmToast.showLong(pop.getContext(), "加入购物车失败,请检查网络是否通畅");
                                }

                                public @Override void onSuccess(ResponseData<String> result) {
                                    if (result.getCode() == 200) {
                                        CmToast.showLong(pop.context, "添加成功");
                                        // The popup closes only on code 200; after a failure or
                                        // another code it stays open and shows a toast.
                                        pop.hide();
                                    } else {
                                        CmToast.showLong(pop.context, result.getMessage());
                                    }
                                }
                            });
                }
                break;
            default:
                pop.hide();
                break;
        }
    }
}
