/*
 * Reacts to a tap on the left category list by moving the single checked flag to the tapped
 * CateBean and loading its subList into the right grid.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.CateBean;

import java.util.List;

public final class CateLeftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NewCateFragment fragment;

    public CateLeftItemClickListener(NewCateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        NewCateFragment activity = this.fragment;
        List data = activity.leftList.getAdapter().getData();
        // Clearing every flag first leaves exactly one row checked; notifyDataSetChanged at the
        // end redraws the moved highlight.
        for (int i = 0; i < data.size(); i++) {
            ((CateBean) data.get(i)).isCheck = false;
        }
        ((CateBean) data.get(position)).isCheck = true;
        activity.rightList.setCateData(((CateBean) data.get(position)).subList);
        activity.leftList.getAdapter().notifyDataSetChanged();
    }
}
