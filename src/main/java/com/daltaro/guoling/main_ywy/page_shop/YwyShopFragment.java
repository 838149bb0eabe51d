/*
 * Hosts the salesman shop page: a check view, a search view and the goods list. All three share
 * one PostSearchBean created in initView. The search listener writes new keywords into that bean
 * and reloads the list, and taps on a row's add control open the add popup. initView must run
 * before the other init methods, which use the views it finds.
 */
package com.daltaro.guoling.main_ywy.page_shop;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.bean.ywy.PostSearchBean;
import com.daltaro.guoling.main.page_home.goods_list.view.GoodsSearchView;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyCheckView;

public class YwyShopFragment extends BaseXFragment {

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_ywy_shop;
    }

    public PostSearchBean searchBean;
    public MinyCheckView checkView;
    public GoodsSearchView searchView;
    public YwyGoodsListView goodsListView;

    @Override
    public final void initView() {
        super.initView();
        checkView = findViewById(R.id.miny_check_view);
        searchView = findViewById(R.id.ygoods_search_view);
        searchView.setHint("请输入商品名称、规格、厂家");
        goodsListView = findViewById(R.id.ygoods_list_view);
        // A single bean instance is kept, so edits made through the fragment are what the list
        // view sends.
        searchBean = new PostSearchBean();
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        getImmersionBar().upStatusBarTextDark(false);
        // The bean is assigned again before each load, so the list never requests without the
        // fragment's bean.
        goodsListView.searchBean = searchBean;
        goodsListView.refresh();
        checkView.loadHomePage();
    }

    @Override
    public final void initData() {
        super.initData();
        goodsListView.searchBean = searchBean;
        // Unlike initEvery, this reloads through refreshLoading rather than refresh.
        goodsListView.refreshLoading();
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void initListener() {
        super.initListener();
        searchView.setOnViewChangeListener(new SearchTextListener(this));
        // Needs the list view's adapter to exist already, since the listener is attached directly
        // to it.
        goodsListView.getAdapter().setOnItemChildClickListener(new AddButtonClickListener(this));
    }

}
