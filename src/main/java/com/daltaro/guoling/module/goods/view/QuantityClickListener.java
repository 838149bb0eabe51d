/*
 * Handles a tap on a quantity step control of GDelAddShopView. It reads the number in the edit
 * field and passes it, with the goods detail, to a MergedHelpers step. The resulting number is
 * written into the post data, the goods detail and the field. Stock of exactly zero stops the tap
 * with a toast and leaves everything unchanged.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;

import com.daltaro.guoling.tools.CommonUtils;
import com.lornelio.xbase.ui.other.CmToast;

import android.support.v4.media.session.MergedHelpers;
import cart.CartNumberResult;
import util.EditTextUtil;

/**
 * Type 0 and any other type differ only in which quantity step they apply: MergedHelpers.i for type 0, MergedHelpers.h
 * for the others.
 */
public final class QuantityClickListener implements View.OnClickListener {
    
    /**
     * 0 picks the first branch; every other value takes the default branch.
     */
    public final int type;
    
    public final GDelAddShopView owner;
    
    public QuantityClickListener(GDelAddShopView gDelAddShopView, int type) {
        this.type = type;
        this.owner = gDelAddShopView;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:{
                final GDelAddShopView $parent = (GDelAddShopView) owner;
                double quantity = (double) $parent.shopData.goodsDetail.getQuantity();

                // Only exactly zero blocks the tap; any other stock value, negative included, goes
                // on.
                if (quantity == 0.0D) {
                    CmToast.showLong($parent.getContext(), "暂无库存");
                } else {
                    double oldA = 0.0D;
                    // Empty or non-numeric text leaves oldA at 0, so text such as "abc" is stepped
                    // from 0.
                    try {
                        String v1 = $parent.numEdit.getText().toString();
                        oldA = Double.parseDouble(v1);
                    } catch (Exception ignored) {
                    }

                    $parent.getContext();
                    CartNumberResult afterChange = MergedHelpers.i(
                         $parent.shopData.goodsDetail,
                         oldA
                    );
                    // Writing the result to both postData and goodsDetail keeps the two equal, as
                    // MnumChangeListener does for its callbacks.
                    $parent.postData.mnum = afterChange.number;
                    $parent.shopData.goodsDetail.setMnum($parent.postData.mnum);

                    // The field shows the number as CommonUtils.formatNumber renders it, and the
                    // cursor is then moved to the end.
                    $parent.numEdit.setText(
                         "" + CommonUtils.formatNumber(afterChange.number));

                     EditTextUtil.moveCursorToEnd($parent.numEdit);

                }
                break;
            }
            default:
            {
                // Runs the same steps as type 0, with MergedHelpers.h in place of i.
                final GDelAddShopView $parent = (GDelAddShopView) owner;
                double quantity = (double) $parent.shopData.goodsDetail.getQuantity();

                if (quantity == 0.0D) {
                    CmToast.showLong($parent.getContext(), "暂无库存");
                } else {
                    double oldA = 0.0D;
                    try {
                        String v1 = $parent.numEdit.getText().toString();
                        oldA = Double.parseDouble(v1);
                    } catch (Exception ignored) {
                    }

                    $parent.getContext();
                    CartNumberResult afterChange = MergedHelpers.h(
                         $parent.shopData.goodsDetail,
                         oldA
                    );

                    $parent.postData.mnum = afterChange.number;
                    $parent.shopData.goodsDetail.setMnum($parent.postData.mnum);

                    $parent.numEdit.setText(
                         "" + CommonUtils.formatNumber(afterChange.number));

                     EditTextUtil.moveCursorToEnd($parent.numEdit);

                }
            }
        }
    }
}
