/*
 * Handles debounced taps for two VIP views, choosing the behavior by the type given at
 * construction. Type 0 treats the group as a VipSpecialView and submits an add-to-cart request for
 * its combination, together with the ids of every checked item. Any other type treats the group as
 * a VipListTop and opens its cover link. The casts succeed only when the caller pairs each view
 * with its matching type.
 */
package com.daltaro.guoling.main.page_min.vip.view;

import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;
import com.daltaro.guoling.main.page_min.vip.VipListActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import java.util.ArrayList;

import app.util2.AppUtils;

public final class VipButtonClickListener extends DebouncedClickListener {
    public final int type;
    public final BaseXViewGroup group;

    public VipButtonClickListener(final BaseXViewGroup group, final int type) {
        this.type = type;
        this.group = group;
    }

    @Override
    public final void onNoDoubleClick(final View view) {
        final int type = this.type;
        if (type == 0) {
            final VipSpecialView vipSpecialView = (VipSpecialView) this.group;
            try {
                // Nothing is submitted unless the combination is selected.
                if (!vipSpecialView.combination.is_select) {
                    return;
                }
                // Ids are collected as strings in list order, and appending an empty string gives
                // the id's text form, so an id of 42 becomes "42".
                final ArrayList<String> list = new ArrayList<String>();
                for (int i = 0; i < vipSpecialView.goodsList.size(); ++i) {
                    if (((Goods) vipSpecialView.goodsList.get(i)).isCheck()) {
                        final StringBuilder sb = new StringBuilder();
                        sb.append(((Goods) vipSpecialView.goodsList.get(i)).getId());
                        sb.append("");
                        list.add(sb.toString());
                    }
                }
                vipSpecialView.combination.num = 1;
                try {
                    ((VipListActivity) vipSpecialView.getContext()).showLoadingView();
                } catch (Exception ex) {
                }
                int minimum;
                // A minimum of zero or below is sent as 1. For example, a minimum of 0 or -3 sends
                // 1, while 5 stays 5.
                if ((minimum = vipSpecialView.combination.minimum) <= 0) {
                    minimum = 1;
                }
                // The VipSpecialView$5 callback receives the view so it can react once the request
                // finishes.
                CommonApi.buildAddCartApi(vipSpecialView.combination.id, minimum, 9, list).submit(new VipSpecialView$5(vipSpecialView));
            } catch (Exception ex2) {
            }
        }
        else {
            final VipListTop vipListTop = (VipListTop) this.group;
            // Without cover info there is no URL to open, so the tap does nothing.
            if (vipListTop.coverInfo != null) {
                AppUtils.openLinkByType(vipListTop.getContext(), 5, vipListTop.coverInfo.url);
            }
        }
    }
}
