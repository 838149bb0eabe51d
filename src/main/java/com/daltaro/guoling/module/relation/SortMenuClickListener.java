/*
 * Turns sort-menu order changes into applySort calls on the goods fragment. The menu position
 * becomes the sort field, and the second argument is the direction: 1 when isUp is true and 2
 * otherwise.
 */
package com.daltaro.guoling.module.relation;

import android.widget.TextView;

import com.lornelio.xbase.sort.MenuOnClickListener;
import com.lornelio.xbase.sort.model.TabMenu;

public final class SortMenuClickListener implements MenuOnClickListener {
    public final RelationDetailActivity activity;

    public SortMenuClickListener(RelationDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final boolean onMenuClick(TextView view, final int position, TabMenu tabmenu) {
        return false;
    }

    @Override
    public final void onOrderChange(TextView view, final int position, final boolean isUp) {
        RelationDetailActivity activity = this.activity;
        if (position == 0) {//综合
            // The combined tab ignores isUp and always passes 2.
            activity.relationFragment.applySort(0, 2);
        } else if (position == 1) {//销量
            activity.relationFragment.applySort(1, isUp ? 1 : 2);
        } else if (position == 2) {//价格
            // Any other position leaves the sort unchanged.
            activity.relationFragment.applySort(2, isUp ? 1 : 2);
        }
    }
}
