/*
 * Opens the cross-border section screen. Its single ShowListView gets a GoodsWords filter in
 * initView, which starts the load, and its item child clicks go to
 * ShowGoodsItemChildClickListener.
 */
package com.daltaro.guoling.main.page_home.show_goods;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.GoodsWords;

/**
 * 跨境专区列表
 */
public class ShowGoodsActivity extends BaseXActivity {

    public ShowListView listView;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("跨境专区");
    }

    @Override
    public final void initView() {
        super.initView();
        listView = findViewById(R.id.show_list_view);

        GoodsWords map = new GoodsWords();
        map.customizedLabel = 54;
        listView.setData(map);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Relies on initView having run first, because listView is assigned there.
        listView.getAdapter().setOnItemChildClickListener(new ShowGoodsItemChildClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_show_goods;
    }
}
