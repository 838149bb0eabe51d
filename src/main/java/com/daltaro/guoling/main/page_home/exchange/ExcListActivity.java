/*
 * Opens a goods list view for an exchange campaign with a fixed filter and routes item child
 * clicks to ExcItemChildClickListener. goodsListView is assigned in initView, and both initData
 * and initListener then use it, so initView has to run before either of them.
 */
package com.daltaro.guoling.main.page_home.exchange;

import android.os.Bundle;


import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsAutoListView;

public class ExcListActivity extends BaseXActivity {

    public final static int ZERO = 0;

    public GoodsAutoListView goodsListView;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        // Fixes the screen title at creation time, before any list data is loaded.
        setTitleText("换购活动");
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_exc_list;
    }

    @Override
    public final void initView() {
        super.initView();
        goodsListView = findViewById(R.id.exc_goods_view);
    }

    @Override
    public final void initData() {
        super.initData();
        GoodsWords words=new GoodsWords();
        // Both filter fields get the same value, 15, and setData hands the whole GoodsWords object
        // to the list view.
        words.columnType= 15;
        words.customizedLabel= 15;
        goodsListView.setData(words);
    }

    @Override
    public final void initListener() {
        super.initListener();
        goodsListView.getAdapter().setOnItemChildClickListener(new ExcItemChildClickListener(this));
    }
}
