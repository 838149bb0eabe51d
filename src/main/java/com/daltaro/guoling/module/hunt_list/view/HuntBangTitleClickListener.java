/*
 * Makes the tapped title the only checked one and reloads the bang view for that title's type.
 */
package com.daltaro.guoling.module.hunt_list.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.hunt_bean.HuntBangTitleBean;

public final class HuntBangTitleClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final HuntBangView huntBangView;

    public HuntBangTitleClickListener(HuntBangView huntBangView) {
        this.huntBangView = huntBangView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        // The adapter position is used as an index into huntBangView.titles, so titles must be the
        // list the title adapter shows, in the same order.
        for (int i2 = 0; i2 < this.huntBangView.titles.size(); i2++) {
            ((HuntBangTitleBean) this.huntBangView.titles.get(i2)).isChack = false;
        }
        ((HuntBangTitleBean) this.huntBangView.titles.get(i)).isChack = true;
        // A full refresh is used because the previously checked row, wherever it sits, changed as
        // well.
        this.huntBangView.titleAdapter.notifyDataSetChanged();
        this.huntBangView.currentType = ((HuntBangTitleBean) this.huntBangView.titles.get(i)).type;
        // currentType must be set before loadData so the reload uses the newly chosen title's
        // type.
        this.huntBangView.loadData();
    }
}
