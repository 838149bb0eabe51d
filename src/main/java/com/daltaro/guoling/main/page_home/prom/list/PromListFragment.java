/*
 * Renders one pager page of the promotion screen. It reads the PromTitleBean that PromDataCallback
 * stored in its arguments. It copies that title's category label ID and label into a GoodsWords
 * object and passes it to the goods list view. Child clicks in that list go through
 * GoodsChildClickListener.
 */
package com.daltaro.guoling.main.page_home.prom.list;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.home_bean.PromTitleBean;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsListView;

public class PromListFragment extends BaseXFragment {
    public PromTitleBean titleBean;
    public GoodsListView goodsListView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_new_prom;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        // Without arguments titleBean stays null, and initView reads it.
        if (bundle != null) {
            titleBean = (PromTitleBean) bundle.getSerializable("PromTitleBean");
        }
    }

    @Override
    public final void initView() {
        super.initView();
        goodsListView = findViewById(R.id.prom_list_view);
        GoodsWords words = new GoodsWords();
        words.newCategoryLabelId = titleBean.newCategoryLabelId;
        words.label = titleBean.label;
        goodsListView.setData(words);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Set after initView so that goodsListView and its adapter already exist.
        goodsListView.getAdapter().setOnItemChildClickListener(new GoodsChildClickListener(this));
    }
}
