/*
 * Makes the tapped left-hand category the only selected one and shows its goods.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.common.NewCateBean;

public final class CateItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final CateRightFragment fragment;

    public CateItemClickListener(CateRightFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the category that is already selected does nothing, so its goods are not
        // reloaded.
        if (((NewCateBean) fragment.cateBeans.get(position)).isClick) return;
        // Every flag is cleared first, so after this loop only the tapped entry has isClick set.
        for (int i = 0; i < fragment.cateBeans.size(); i++)
            ((NewCateBean) fragment.cateBeans.get(i)).isClick = false;
        ((NewCateBean) fragment.cateBeans.get(position)).isClick = true;
        fragment.leftAdapter.notifyDataSetChanged();
        fragment.selectCate((NewCateBean) fragment.cateBeans.get(position));
    }
}
