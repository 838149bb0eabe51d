/*
 * Screen combining a GoodsSearchView with a PresaleListView. initView finds both views, and
 * initData starts the first load with an empty keyword string. initListener routes search
 * callbacks to PresaleViewChangeListener, which reloads the list with the new keywords, and routes
 * item child clicks to PresaleChildClickListener.
 */
package com.daltaro.guoling.main.page_home.presale_list;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;

public class PresaleListActivity extends BaseXActivity {

    public GoodsSearchView searchView;
    public PresaleListView presaleListView;
    public static final int defaultType = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_presale_list;
    }


    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("预售专区");
    }

    @Override
    public final void initView() {
        super.initView();
        searchView = findViewById(R.id.presale_search_view);
        presaleListView = findViewById(R.id.presale_list_view);
    }

    @Override
    public final void initData() {
        // An empty keyword string is the starting search, and setUpData also triggers the first
        // load.
        presaleListView.setUpData("");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Both listeners read views found in initView, so they are registered after
        // super.initListener and after initView.
        searchView.setOnViewChangeListener(new PresaleViewChangeListener(this));
        presaleListView.getAdapter().setOnItemChildClickListener(new PresaleChildClickListener(this));
    }
}
