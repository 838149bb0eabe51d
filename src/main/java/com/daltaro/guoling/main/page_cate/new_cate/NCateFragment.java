/*
 * Hosts the category page: a tab strip over a ViewPager, with one CateRightFragment for each
 * top-level category. initData triggers loadMenu, which fetches the category tree and appends a
 * title and a page for each returned category. The empty layout is shown when the request fails or
 * returns nothing, and tapping it calls loadMenu again through CateActionClickListener. The search
 * bar opens HuntNewActivity.
 */
package com.daltaro.guoling.main.page_cate.new_cate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.tools.CatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import file.ListUtils;

public class NCateFragment extends BaseXFragment {

    public LinearLayout searchLayout;
    public ViewPager viewPager;
    public LinearLayout emptyLayout;
    public SlidingTabLayout tabLayout;

    public CatePagerAdapter pagerAdapter;
    public ArrayList fragments;
    public ArrayList titles;

    public final void loadMenu() {
        showLoadingView();
        HashMap map = new HashMap<>();
        map.put("level", 3);
        map.put("parent_id", 0);
        OKHttp.get(map, "https://www.shop.example//api/goods/category/menu", new StringCallBack<HttpRoot<List<NewCateBean>>>(MyApp.instance) {
            @Override
            public void onError(Response<HttpRoot<List<NewCateBean>>> response) {
                // A failed request shows the empty layout, which retries this request when tapped.
                emptyLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<NewCateBean>>> response) {
                List<NewCateBean> content = response.body().content;
                // A null or empty content list is handled like a failure.
                if (ListUtils.isEmpty(content)) {
                    emptyLayout.setVisibility(View.VISIBLE);
                } else {
                    emptyLayout.setVisibility(View.GONE);
                    for (int i = 0; i < content.size(); i++) {
                        // Each top-level category yields one tab title and one CateRightFragment,
                        // built from its children and its id.
                        titles.add(content.get(i).name);
                        fragments.add(CateRightFragment.newInstance(content.get(i).children, content.get(i).id));
                    }
                    // The adapter and tab binding are set up only while the tab strip has no tabs,
                    // which is on the first successful load. Later loads ask both to redraw.
                    if (tabLayout.getTabCount() == 0) {
                        pagerAdapter = new CatePagerAdapter(getChildFragmentManager(), fragments,
                                ListUtils.isEmpty(titles) ? new String[]{} : (String[]) titles.toArray(new String[]{}));
                        viewPager.setAdapter(pagerAdapter);
                        tabLayout.setViewPager(viewPager);
                    } else {
                        pagerAdapter.notifyDataSetChanged();
                        tabLayout.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        // These lists are created before initData calls loadMenu, which appends to both.
        titles = new ArrayList();
        fragments = new ArrayList();
    }

    @Override
    public final void initData() {
        super.initData();
        loadMenu();
    }

    @Override
    public final boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public final void initEvery() {
        super.initEvery();
        upStatusBarTextDark(true);
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Code 0 opens HuntNewActivity, and code 1 on the empty layout reloads the menu.
        searchLayout.setOnClickListener(new CateActionClickListener(this, 0));
        emptyLayout.setOnClickListener(new CateActionClickListener(this, 1));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_cate;
    }

    @Override
    public final void initView() {
        super.initView();
        searchLayout = findViewById(R.id.cate_search);
        viewPager = findViewById(R.id.pager);
        emptyLayout = findViewById(R.id.simple_empty_lyout);
        tabLayout = findViewById(R.id.simple_sliding_tab);
    }
}
