/*
 * Reacts to change callbacks from the shop list. For flag 100 it takes params[0] as the chosen
 * CouponShopBean, stores it on the activity and restyles okButton; every other flag is ignored.
 */
package com.daltaro.guoling.main.page_min.coupon_shop;

import android.graphics.Color;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.coupon.CouponShopBean;
import com.daltaro.guoling.tools.PriceFormatter;

public final class ShopViewChangeListener implements OnAppListener.OnViewChangeListener {

    private final CouponShopActivity activity;

    public ShopViewChangeListener(CouponShopActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int flag, Object... params) {
        if (flag == 100) {
            try {
                activity.shopBean = (CouponShopBean) params[0];
                // A pay_status of 0 gives an enabled orange button labelled with the formatted
                // recharge amount. Any other value gives a disabled grey "已抢购" button.
                if (activity.shopBean.pay_status == 0) {
                    activity.okButton.setText("立即抢购 " + PriceFormatter.format(activity.shopBean.recharge_amount));
                    activity.okButton.setBackgroundColor(Color.parseColor("#FF6829"));
                    activity.okButton.setEnabled(true);
                } else {
                    activity.okButton.setText("已抢购");
                    activity.okButton.setBackgroundColor(Color.parseColor("#999999"));
                    activity.okButton.setEnabled(false);
                }
            } catch (Exception e) {
                LogUtils.e(e);
            }
        }
    }
}
