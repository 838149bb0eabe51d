/*
 * Shows the study screen, made of a banner, a row of category tabs, a classification view and a
 * list. initData fetches up to 200 categories in one page and fills the tab row, or hides it when
 * none come back. If tabBean is already set, it then refreshes the list for that category. The
 * three listeners built in initListener receive this activity, whose public tabBean and
 * currentPage feed the list reload.
 */
package com.daltaro.guoling.main.page_home.study_pay;

import android.os.Bundle;
import android.view.View;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.bean.XPageData;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.study_bean.StudyTabBean;
import com.daltaro.guoling.main.page_home.home.view.HomeAcrossbannerView;
import com.daltaro.guoling.main.page_home.study_pay.view.StudyFenlleiView;
import com.daltaro.guoling.main.page_home.study_pay.view.StudyListView;
import com.daltaro.guoling.main.page_home.study_pay.view.StudyReTabsView;
import com.lzy.okgo.model.Response;

import java.util.HashMap;
import java.util.List;

import file.ListUtils;

/**
 * 药学习
 */
public class StudyActivity extends BaseXActivity {

    public StudyTabBean tabBean;
    /**
     * Starts at 1 and is copied into listView.type when the list reloads.
     */
    public int currentPage = 1;

    public StudyReTabsView tabsView;//分类view
    public StudyListView listView;//列表
    public StudyFenlleiView classifyView;//分类

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("药学习");
    }

    @Override
    public final void initView() {
        super.initView();
        HomeAcrossbannerView studyBanner = findViewById(R.id.study_banner);
        tabsView = findViewById(R.id.study_tab_view);
        listView = findViewById(R.id.study_list_view);
        classifyView = findViewById(R.id.study_fl_view);
    }

    @Override
    public final void initData() {
        super.initData();

        HashMap<String, Object> hashMap = new HashMap<>();
        // Asks only for the first page, with room for 200 categories, so any categories beyond
        // that are not loaded.
        hashMap.put("page", 1);
        hashMap.put("page_size", 200);
        OKHttp.get(hashMap, "https://www.shop.example//api/study/category/list", new StringCallBack<HttpRoot<XPageData<StudyTabBean>>>(MyApp.instance) {

            @Override
            public void onSuccessPerfect(Response<HttpRoot<XPageData<StudyTabBean>>> response) {

                List<StudyTabBean> data = response.body().content.data;
                // Assigned even when null or empty, so tabsView.tabs matches the latest response.
                tabsView.tabs = data;
                if (ListUtils.isEmpty(data)) {
                    tabsView.setVisibility(View.GONE);
                } else {
                    tabsView.adapter.setNewData(data);
                    // The first tab is selected only after the adapter holds the new data.
                    tabsView.selectTab(0);
                    tabsView.setVisibility(View.VISIBLE);
                }

                // Without a tabBean the list is not refreshed. listView gets the category and
                // currentPage before refreshLoading so that the reload uses them.
                if (tabBean != null) {
                    listView.tabBean = tabBean;
                    listView.type = currentPage;
                    listView.refreshLoading();
                }
            }

            @Override
            public void onFinish() {

            }
        });
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Listeners are attached after initView because tabsView, listView and classifyView are
        // assigned there.
        tabsView.setOnViewChangeListener(new TabChangeListener(this));

        listView.getAdapter().setOnItemClickListener(new ItemClickListener(this));

        classifyView.setOnViewChangeListener(new ClassifyChangeListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_study;
    }
}
