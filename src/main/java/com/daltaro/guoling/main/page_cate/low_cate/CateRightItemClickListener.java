/*
 * Opens the goods list for a tapped right-grid category. It copies the CateBean's id, name and
 * level into a fresh GoodsWords as cateParentId, cateName and cateLevel, then launches
 * CateListActivity titled with the name.
 */
package com.daltaro.guoling.main.page_cate.low_cate;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_cate.low_cate.cate_list.CateListActivity;

public final class CateRightItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final NewCateFragment fragment;

    public CateRightItemClickListener(NewCateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes the right adapter's data, which is the subList currently shown.
        CateBean cateBean = (CateBean) this.fragment.rightList.getAdapter().getData().get(position);
        GoodsWords bean = new GoodsWords();
        bean.cateParentId = cateBean.id;
        bean.cateName = cateBean.name;
        bean.cateLevel = cateBean.level;
        CateListActivity.launch(this.fragment.getContext(), bean.cateName, bean);
    }
}
