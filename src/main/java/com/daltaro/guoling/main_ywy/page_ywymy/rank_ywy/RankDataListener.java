/*
 * Fills the rank header from a loaded RankRoot, writing the formatted monthly sales and the total
 * commission.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.rank_ywy;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.RankRoot;
import com.daltaro.guoling.tools.PriceFormatter;

public final class RankDataListener implements OnAppListener.OnViewChangeListener {
    public final RankActivity activity;

    public RankDataListener(RankActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int type, Object... t) {
        // Any exception here, such as a missing or null t[0], makes both texts show ¥0 instead.
        try {
            RankRoot bean = (RankRoot) t[0];
            activity.salesText.setText("本月销售额: " + PriceFormatter.format(bean.total_sales));
            activity.commissionText.setText("总佣金: " + PriceFormatter.format(bean.total_commission));
        } catch (Exception e) {
            activity.salesText.setText("本月销售额: ¥0");
            activity.commissionText.setText("总佣金: ¥0");
        }
    }
}
