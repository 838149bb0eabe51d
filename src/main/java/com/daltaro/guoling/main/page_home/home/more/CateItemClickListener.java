/*
 * Opens the category list screen for the tapped home category. It holds the category page it was
 * built for, so the click position indexes into that page's copy and not into the full category
 * list.
 */
package com.daltaro.guoling.main.page_home.home.more;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.CateBean;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_cate.low_cate.cate_list.CateListActivity;

import java.util.ArrayList;

/**
 * 首页分类点击事件
 */
public final class CateItemClickListener implements
        BaseQuickAdapter.OnItemClickListener{

    public final ArrayList cates;
    public final HomeMoreTopView topView;

    public CateItemClickListener(HomeMoreTopView homeMoreTopView, ArrayList cates) {
        this.topView = homeMoreTopView;
        this.cates = cates;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Each page holds 10 items, so on the second page, position 3 is overall item 13 of
        // HomeMoreTopView's list.
        CateBean cateBean = (CateBean) cates.get(position);
        GoodsWords words=new GoodsWords();
        words.cateParentId = cateBean.id;
        words.cateName = cateBean.name;
        words.cateLevel = cateBean.level;
        // The category name is passed both as its own argument and inside the search words.
        CateListActivity.launch(topView.getContext(), words.cateName, words);

    }
}
