/*
 * Handles the minus, plus and confirm buttons of GoodsAddPop, picking the branch from the action
 * code given at construction. The minus and plus branches read numInput, pass it with pop.bean to
 * MergedHelpers.i or MergedHelpers.h, and write the returned number back into the field. The
 * confirm branch checks stock and limit, parses the field, rewrites it with the result of
 * MergedHelpers.j and submits that amount to the add-to-cart API. On a 200 response it closes the
 * popup and reports to the popup's listener. All state is read from and written to the public
 * fields of the pop.
 */
package com.daltaro.guoling.tools.item.pop;

import android.support.v4.media.session.MergedHelpers;
import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.event.MyEvent;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.tools.CommonUtils;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;
import cart.CartNumberResult;
import util.EditTextUtil;

final class AddPopClickListener implements View.OnClickListener {
    /**
     * Which button this instance serves: 0 is confirm, 1 is minus, and any other value falls to
     * the default branch, which GoodsAddPop wires as 2 for plus.
     */
    private final int action;
    private final GoodsAddPop pop;

    AddPopClickListener(GoodsAddPop pop, int action) {
        this.action = action;
        this.pop = pop;
    }

    @Override
    public void onClick(View view) {
        switch (action) {
            case 0: {
                // Stock is checked before the limit, so an item with neither shows only the
                // no-stock message; both cases return before the field is read.
                if (pop.bean.quantity == 0D) {
                    CmToast.showLong(pop.getContext(), "暂无库存");
                    return;
                } else if (pop.bean.maximum == 0D) {
                    CmToast.showLong(pop.getContext(), "该商品可购买数量已达上限");
                    return;
                }

                double num;
                try {
                    // The text is trimmed before parsing, and an empty or non-numeric field stops
                    // here with a toast; unlike the step buttons below, it does not default to 0.
                    num = Double.parseDouble(pop.numInput.getText().toString().trim());
                } catch (Exception e) {
                    CmToast.showLong(pop.getContext(), "请输入正确的购买数量");
                    return;
                }

                // Without the watcher that GoodsAddPop.initData creates, nothing is submitted and
                // no message is shown.
                if (pop.cartHelper == null) return;
                final CartNumberResult result = MergedHelpers.j(pop.bean, num);
                // When MergedHelpers.j changes the amount, the field shows the corrected value and that
                // corrected value is what gets submitted.
                if (result.number != num) {
                    pop.numInput.setText(CommonUtils.formatNumber(result.number));
                    EditTextUtil.moveCursorToEnd(pop.numInput);
                }

                // This check reads the typed value num, so "0" or "-2" is rejected here even after
                // the field has been rewritten above.
                if (num <= 0D) {
                    CmToast.showLong(pop.getContext(), "购买数量不能为0");
                    return;
                }
                // The request sends result.number, the bean's basket type and the price read from
                // priceView.
                CommonApi.buildAddCartApi(pop.bean.id, result.number, pop.bean.getCartBasketType(), pop.priceView.getXiugaiPrice()).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {
                    }

                    @Override
                    public void onSuccess(ResponseData<String> obj) {
                        // Only code 200 closes the popup, sends event 332133 and passes
                        // result.number to the listener under callback 100; any other code shows
                        // the server message and leaves the popup open.
                        if (obj.getCode() == 200) {
                            pop.hide();
                            CmToast.showLong(pop.getContext(), "添加成功");
                            MyEvent.sendEvent(332133);
                            pop.getListener().onCallback(100, result.number);
                        } else {
                            CmToast.showLong(pop.getContext(), obj.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        // On a transport failure the popup stays open with the typed amount still
                        // in place.
                        CmToast.showLong(pop.getContext(), "加入购物车失败,请检查网络是否通畅");
                    }
                });
                break;
            }
            case 1: {
                if (pop.bean.quantity == 0D) {
                    CmToast.showLong(pop.getContext(), "暂无库存");
                    return;
                }
                double num;
                try {
                    // This text is not trimmed, and any parse failure, including an empty field,
                    // counts as 0 before stepping.
                    num = Double.parseDouble(pop.numInput.getText().toString());
                } catch (Exception e) {
                    num = 0D;
                }
                CartNumberResult result = MergedHelpers.i(pop.bean, num);
                // The field is always rewritten with the stepped value, even when it equals what
                // was typed.
                pop.numInput.setText(CommonUtils.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(pop.numInput);
                break;
            }
            default: {
                if (pop.bean.quantity == 0D) {
                    CmToast.showLong(pop.getContext(), "暂无库存");
                    return;
                }
                double num;
                try {
                    num = Double.parseDouble(pop.numInput.getText().toString());
                } catch (Exception e) {
                    num = 0D;
                }
                // This is the same as the minus branch but goes through MergedHelpers.h; it serves
                // the plus button wired with action 2.
                CartNumberResult result = MergedHelpers.h(pop.bean, num);
                pop.numInput.setText(CommonUtils.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(pop.numInput);
                break;
            }
        }
    }
}
