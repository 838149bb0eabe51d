/*
 * Opens the ranking-entry popup when a list row of item type 2 is tapped; taps on other types,
 * such as the type 1 title rows, do nothing.
 */
package com.daltaro.guoling.main_ywy.page_ywhome;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.ywy.YwyHomeBangBean;
import com.daltaro.guoling.main_ywy.page_ywhome.pop.YwyBangListPop;

public final class YwyHomeBangClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final YwyHomeFragment fragment;

    public YwyHomeBangClickListener(YwyHomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        // The row is looked up in the adapter's data by click position and handed to the popup as
        // its only extra argument, which the popup reads back as obj[0].
        YwyHomeBangBean data = (YwyHomeBangBean) fragment.bangListView.getAdapter().getData().get(position);
        if (data.itemType == 2) {
            //自定义弹窗，填入数据
            YwyBangListPop pop = new YwyBangListPop(fragment.getContext(), 2, new Object[]{data});
            pop.show();
        }
    }


}
