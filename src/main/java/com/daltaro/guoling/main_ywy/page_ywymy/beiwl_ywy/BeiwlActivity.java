/*
 * Runs the customer memo screen, which holds a paged list view and a search panel. Both views are
 * driven by one PostSearchBean. The search panel gets the same bean object, so filters entered
 * there change the activity's bean directly. A search result, or any return to the screen, pushes
 * the current bean into the list view and reloads it from the first page.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.beiwl_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.ywy.PostSearchBean;

public class BeiwlActivity extends BaseXActivity {

    public BeiwlListView listView;
    public BeiwlSearchView searchView;
    public PostSearchBean postBean;

    public static final int START_INDEX = 0;

    public void refreshData() {
        // The list view reads its filters only from its own field, so the bean has to be copied in
        // before each reload.
        listView.postBean = postBean;
        listView.refreshLoading();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_beiwl;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("客户备忘录");
        isTopVisible(true);
        isTitleVisible(true);
        postBean = new PostSearchBean();
    }

    @Override
    public void initData() {
        super.initData();
        listView.showLoadingView();
    }

    @Override
    public void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new BeiwlItemChildClickListener(this));
        searchView.setOnViewChangeListener(new BeiwlSearchResultListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        listView = findViewById(R.id.beiwl_list_view);
        searchView = findViewById(R.id.beiwl_search_view);
        // This hands over the activity's own bean object rather than a copy, so address and name
        // filters set in the panel land on this bean.
        searchView.setPostBean(postBean);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshData();
    }
}
