/*
 * Debounced click handler for a promotion block in the goods view. The type fixed at construction
 * picks the target: 0 opens the full list screen, and any other value opens the zone screen for
 * combination purchases.
 */
package com.daltaro.guoling.module.goods.view;

import android.view.View;

import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.full_list.FullListActivity;
import com.daltaro.guoling.main.page_home.zone_all.ZoneApartActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import util.EditTextUtil;

public final class GdelHuodongClickListener extends DebouncedClickListener {

    //0点击活动，其他点击组合
    public final int type;

    public final GdelHuodongView view;

    public GdelHuodongClickListener(GdelHuodongView view, int type) {
        this.type = type;
        this.view = view;
    }

    @Override
    public void onNoDoubleClick(View v) {
        switch (type) {
            case 0:
                EditTextUtil.startActivity(view.getContext(), FullListActivity.class);
                break;
            default:
                // Any non-zero type builds the zone bean in place, with a fixed "combZone" url and
                // title, rather than reading anything from the view.
                ZoneTitleBean bean = new ZoneTitleBean();
                bean.url = "combZone";
                bean.title = "组合购专区";
                ZoneApartActivity.start(view.getContext(), bean);
                break;
        }
    }
}
