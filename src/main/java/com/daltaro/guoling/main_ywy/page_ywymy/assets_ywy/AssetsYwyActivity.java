/*
 * Shows the "my assets" screen as two swipeable tabs, commission and withdrawable commission, each
 * backed by its own fragment in a ViewPager2. The starting tab comes from the "type" intent extra
 * read in initCreate, where titles, fragments and the pager adapter are also built. initView binds
 * the views and gives the pager its adapter. initData then links the tab strip to the pager and
 * jumps to the requested tab.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy;

import android.os.Bundle;

import androidx.viewpager2.widget.ViewPager2;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.AssetsLeftFragment;
import com.daltaro.guoling.main_ywy.page_ywymy.assets_ywy.fragment.AssetsRightFragment;
import com.daltaro.guoling.tools.FragmentListAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import app.map.TabSelectListener;

import java.util.ArrayList;

/**
 * 我的资产
 */
public class AssetsYwyActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    public ViewPager2 pager;
    public SlidingTabLayout tabLayout;

    public FragmentListAdapter pagerAdapter;
    /**
     * titles and fragments are index-aligned: position 0 is 佣金 with AssetsLeftFragment, and
     * position 1 is 可提现佣金 with AssetsRightFragment.
     */
    public ArrayList titles;
    public ArrayList fragments;

    /**
     * 0:佣金（默认），1:可提现佣金
     */
    public int tabType = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_assets;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        // A missing extra gives 0, the commission tab; only 0 and 1 correspond to a tab.
        tabType = getIntent().getIntExtra("type", 0);

        setTitleText("我的资产");
        isTopVisible(true);

        titles = new ArrayList();
        titles.add("佣金");
        titles.add("可提现佣金");

        fragments = new ArrayList();
        fragments.add(new AssetsLeftFragment());
        fragments.add(new AssetsRightFragment());

        // The adapter is built here, before initView binds the pager, so the pager can be given it
        // there.
        pagerAdapter = new FragmentListAdapter(this, fragments);
    }

    @Override
    public final void initView() {
        super.initView();
        pager = (ViewPager2) findViewById(R.id.asse_pager);
        tabLayout = (SlidingTabLayout)findViewById(R.id.simple_sliding_tab);
        tabLayout.setTabSpaceEqual(true);

        pager.setAdapter(pagerAdapter);

    }

    @Override
    public final void initData() {
        super.initData();

        // The tab strip must be linked to the pager before setCurrentTab, since it takes its tabs
        // from the pager and the titles.
        tabLayout.setViewPager2(pager, titles);

        // The jump is skipped for 0, the first tab; for 1, setCurrentTab(1, false) switches
        // without smooth scrolling.
        if (tabType != 0) {
            //设置滑动同步
            tabLayout.setCurrentTab(tabType, false);
        }

    }

    @Override
    public final void initListener() {
        super.initListener();
        // Tab selections are handled by a TabSelectListener constructed with 11.
        tabLayout.setOnTabSelectListener(new TabSelectListener(11));
    }


}
