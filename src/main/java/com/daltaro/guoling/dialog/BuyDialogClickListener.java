/*
 * Runs one of five debounced click actions, chosen by the kind given at construction, on the popup
 * it was built with. Kind 0 reads the quantity field, lets MergedHelpers.j adjust it and submits
 * an add-to-cart request that hides the dialog on success. Kinds 2 and 3 rewrite the field with
 * the number from MergedHelpers.i or h, and kind 1 hides the buy dialog. Any other kind, such as
 * the 4 used by PlaceSurePayTypeDialog, hides a PlaceSurePayTypeDialog.
 */
package com.daltaro.guoling.dialog;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.goods.IGood;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.tools.NumberFormatter;
import com.lornelio.xbase.ui.other.CmToast;
import cart.CartNumberResult;
import util.EditTextUtil;

public final class BuyDialogClickListener extends DebouncedClickListener {

    /**
     * Cast to NewBuyGoodsDialog for kinds 0 to 3 and to PlaceSurePayTypeDialog otherwise, so kind
     * and popup type must agree or the cast throws ClassCastException.
     */
    public final BaseXPopup popup;
    public final int kind;

    public BuyDialogClickListener(BaseXPopup popup, int kind) {
        super();
        this.kind = kind;
        this.popup = popup;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        double changeNum;
        CartNumberResult result;
        // The default label comes first but still only catches kinds other than 0 to 3.
        switch (kind) {
            default:
                ((PlaceSurePayTypeDialog) popup).hide();
                break;
            case 0:

                NewBuyGoodsDialog dialog = (NewBuyGoodsDialog) popup;

                try {
                    // Double.parseDouble accepts decimals such as "2.5"; empty or non-numeric text
                    // throws, shows a toast and leaves both the field and the cart untouched.
                    changeNum = Double.parseDouble(dialog.inputView.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(dialog.context, "请输入正确的购买数量");
                    break;
                }
                IGood goods = dialog.goods;
                CartNumberResult result2 = android.support.v4.media.session.MergedHelpers.j(goods, changeNum);

                double number2 = result2.number;
                // The field shows the adjusted quantity, and the adjusted number2 is what gets
                // submitted.
                if (number2 != changeNum) {
                    dialog.inputView.setText(NumberFormatter.formatNumber(number2));
                    EditTextUtil.moveCursorToEnd(dialog.inputView);
                }


                // Only the typed value is tested, after the field may already have been rewritten,
                // so an entry of 0 is refused even when the field now shows an adjusted number.
                if (changeNum <= 0) {
                    CmToast.showLong(dialog.context, "购买数量不能为0");
                    break;
                }

                // The request carries the goods id, the adjusted number2 and the basket type; the
                // dialog stays open unless successHandle runs.
                CommonApi.buildAddCartApi(goods.getGoodsId(), number2, goods.getCartBasketType())
                        .submit(new NewBuyGoodsDialog.AppBaseSimpleListener() {
                            @Override
                            public void successHandle(Object data0, String json) {
                                dialog.hide();
                            }
                        });

                break;

            case 1:
                ((NewBuyGoodsDialog) popup).hide();
                break;
            case 2:

                NewBuyGoodsDialog dialog2 = (NewBuyGoodsDialog) popup;

                try {
                    changeNum = Double.parseDouble(dialog2.inputView.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(dialog2.context, "请输入正确的购买数量");
                    break;
                }

                // The field is rewritten even when the returned number equals the input, and the
                // cursor moves to the end so further typing appends.
                result = android.support.v4.media.session.MergedHelpers.i(dialog2.goods, changeNum);
                dialog2.inputView.setText(NumberFormatter.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(dialog2.inputView);
                break;
            case 3:

                NewBuyGoodsDialog dialog3 = (NewBuyGoodsDialog) popup;

                try {
                    changeNum = Double.parseDouble(dialog3.inputView.getText().toString().trim());
                } catch (Exception ignore) {
                    CmToast.showLong(dialog3.context, "请输入正确的购买数量");
                    break;
                }

                // Same flow as kind 2, with MergedHelpers.h producing the new number.
                result = android.support.v4.media.session.MergedHelpers.h(dialog3.goods, changeNum);
                dialog3.inputView.setText(NumberFormatter.formatNumber(result.number));
                EditTextUtil.moveCursorToEnd(dialog3.inputView);
                break;
        }

    }
}
