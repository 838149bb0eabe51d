/*
 * One listener type acts both as a debounced view click listener and as a banner click listener.
 * kind decides which action runs, and target is cast to the view that action needs. A callback
 * that does not match the kind does nothing, so a kind 0 listener ignores banner clicks and a kind
 * 4 listener ignores view clicks.
 */
package com.daltaro.guoling.tools;

import android.view.View;

import com.daltaro.guoling.main.page_cart.cart_view.CartTopView;
import com.daltaro.guoling.main.page_home.brand.BrandBannerView;
import com.daltaro.guoling.ui.activits.CommonListActivity;
import com.youth.banner.listener.OnBannerListener;

import app.util2.AppUtils;

/**
 * Clicks of the cart's top bar and of the brand page banner; kind selects the case and target
 * must be of its type. Kind 0: the cart top bar's "常购清单" opens the regular-purchase list.
 * Kind 4: a brand banner slide opens its link.
 */
public final class CartTopCouponClickListener extends DebouncedClickListener implements OnBannerListener<Object> {
    public final Object target;
    public final int kind;

    public CartTopCouponClickListener(Object target) {
        this(target, 0);
    }

    public CartTopCouponClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onNoDoubleClick(View v) {
        if (kind == 0) {
            CartTopView topView = (CartTopView) target;
            CommonListActivity.startList(topView.getContext(), 1, true);
        }
    }

    @Override
    public void OnBannerClick(Object data, int position) {
        if (kind == 4) {
            BrandBannerView bannerView = (BrandBannerView) target;
            // position indexes advBeans directly, so the banner's slides must line up one to one
            // with that list.
            AppUtils.openBanner(bannerView.getContext(), bannerView.advBeans.get(position));
        }
    }
}
