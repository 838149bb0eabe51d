/*
 * Switches the commodity section to the tapped tab and shows that tab's products. A tap on the tab
 * that is already checked does nothing.
 */
package com.daltaro.guoling.main.page_home.home.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.HomeBanner;

import java.util.Iterator;

final public class HomeCommodityTabClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HomeCommodityView commodityView;

    public HomeCommodityTabClickListener(HomeCommodityView commodityView) {
        this.commodityView = commodityView;
    }

    @Override
    public void onItemClick(BaseQuickAdapter baseQuickAdapter, View v, int pos) {
        HomeCommodityView commodity = this.commodityView;
        // Only one banner should be checked, so every flag is cleared before the tapped one is
        // set.
        if (!((HomeBanner)commodity.topItems.get(pos)).isCheck) {
            Iterator i = commodity.topItems.iterator();

            while(i.hasNext()) {
                HomeBanner banner = (HomeBanner)i.next();
                banner.isCheck = false;
            }

            // The index is stored because the section header's click later opens the banner at
            // this index.
            commodity.index = pos;
            ((HomeBanner)commodity.topItems.get(pos)).isCheck = true;
            commodity.items = ((HomeBanner)commodity.topItems.get(commodity.index)).list;
            // The tab strip is repainted to show the new check mark, then the product adapter gets
            // the tab's own list; for example, tapping tab 2 shows topItems[2].list.
            commodity.topAdapter.notifyDataSetChanged();
            commodity.itemAdapter.setNewData(commodity.items);
        }
    }
}
