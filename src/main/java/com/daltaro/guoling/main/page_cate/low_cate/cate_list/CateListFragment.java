/*
 * One page of the category goods pager. It reads the GoodsWords that CateListRequestCallback
 * stored under "GoodsWords" in its arguments and hands it to its CateListView, which starts
 * loading. Taps inside goods rows go to CateListItemChildClickListener.
 */
package com.daltaro.guoling.main.page_cate.low_cate.cate_list;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.common.GoodsWords;

public class CateListFragment extends BaseXFragment {

    public GoodsWords words;

    public CateListView listView;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate_list;
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        //数据初始化
        Bundle arguments = getArguments();
        if (arguments != null) {
          // With no arguments, words stays null and reaches setUpData as null.
          words = (GoodsWords) arguments.getSerializable("GoodsWords");
        }
    }


    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.cate_list_view);
        // This must run before initListener, which reads listView's adapter.
        listView.setUpData(words);
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new CateListItemChildClickListener(this));
    }


}
