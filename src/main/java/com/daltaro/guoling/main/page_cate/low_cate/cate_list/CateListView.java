/*
 * A paged, refreshable goods list for one category page. setUpData stores the GoodsWords and calls
 * refreshLoading. httpRequestData fetches a page of goods keys for those words, and
 * CateListViewRequestCallback then loads the goods themselves and feeds them back through
 * CateListViewPageCallback.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.content.Context;
import android.util.AttributeSet;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.common.GoodsWords;

import java.util.ArrayList;

import adapter.MultiTypeAdapter;

/**
 * 商品分类listView
 */
public class CateListView extends BaseLitsViewGroup {

    public GoodsWords words;

    public CateListView(Context context) {
        super(context);
    }

    public CateListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CateListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final boolean isRefresh() {
        return true;
    }

    @Override
    public final boolean isLoadMore() {
        return true;
    }

    @Override
    public final BaseQuickAdapter setAdapter() {
        // 8 is the adapter's goods row view type (cate_* ids)
        return new MultiTypeAdapter(R.layout.re_cate_list, 8, new ArrayList());

    }

    @Override
    public final void httpRequestData(int pageNumber) {
        // words must already be set by setUpData; pageNumber is passed through unchanged.
        CommonApi.buildGoodsList1Api2(pageNumber, words)
                .submit(new CateListViewRequestCallback(this));

    }

    public void setUpData(GoodsWords words) {
        this.words = words;
        refreshLoading();
    }
}
