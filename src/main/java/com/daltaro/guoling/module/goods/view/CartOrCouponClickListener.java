/*
 * Handles a debounced click in one of two modes chosen by type. Mode 0 reads the quantity from a
 * GDelAddShopView and submits an add-to-cart request. Any other mode opens the coupon screen from
 * a GdelCouponView. The layout passed in must match the mode, because each branch casts it to its
 * own class.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;
import android.widget.FrameLayout;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.module.coupon.CouponActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;

public final class CartOrCouponClickListener extends DebouncedClickListener {
    
    /**
     * Selects the branch in onNoDoubleClick; GdelCouponView passes 1, which reaches the default
     * branch.
     */
    public final int type;
    
    public final FrameLayout layout;
    
    public CartOrCouponClickListener(FrameLayout gDelAddShopView, int type) {
        this.type = type;
        this.layout = gDelAddShopView;
    }

    @Override
    public final void onNoDoubleClick(View it) {
        switch (type) {
            case 0:// GDelAddShopView
                final GDelAddShopView $parent = (GDelAddShopView) layout;

                final double num = $parent.getNum();

                // Exactly -1 ends the click without any message; 0 or a negative number shows the
                // toast below, while a value such as 2.5 goes on to the request.
                if (num == -1.0D) return;

                if (num <= 0.0D) {
                    CmToast.showLong($parent.getContext(), "购买数量不能为0");
                } else {
                    // The loading indicator covers the row only while the cart request runs; the
                    // callback hides it again.
                    $parent.showViewLoading();
                    // Sends the goods id, quantity, cart basket type and account item id;
                    // AddToCartCallback receives the view and the quantity for when the response
                    // arrives.
                    CommonApi.buildShopAddCartApi(
                         $parent.shopData.goodsDetail.getId(),
                         num,
                         $parent.postData.cartBasketType,
                         $parent.shopData.accountItem.id
                    ).submit(new AddToCartCallback(
                         $parent, num
                    ));

                }

                break;
            default:// GdelCouponView
                final GdelCouponView $parent2 = (GdelCouponView) layout;
                CouponActivity.start(($parent2.getContext()));
                break;
        }
    }
}
