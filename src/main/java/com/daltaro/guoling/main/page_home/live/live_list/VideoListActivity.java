/*
 * Hosts the live and replay tabs. initCreate builds the tab titles and the fragments in matching
 * order. initView wraps the fragments in a CatePagerAdapter on the ViewPager and binds the
 * SlidingTabLayout to it. initView reads both lists, so initCreate must run first.
 */
package com.daltaro.guoling.main.page_home.live.live_list;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.tools.CatePagerAdapter;
import com.flyco.tablayout.SlidingTabLayout;

import file.ListUtils;

import java.util.ArrayList;

public class VideoListActivity extends BaseXActivity {
    
    public ViewPager viewPager;
    public SlidingTabLayout tabLayout;
    /**
     * The entry at index i is the title of the fragment at index i. There are two of each: 0 is
     * VideoZbFragment and 1 is VideoHbFragment.
     */
    public ArrayList tabTitles;
    public ArrayList fragments;
    /**
     * Index 0 is the VideoZbFragment page in fragments.
     */
    public static final int DEFAULT_TAB = 0;
    
    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        setTitleText("直播列表");
        tabTitles = new ArrayList();
        fragments = new ArrayList();
        tabTitles.add("直播");
        tabTitles.add("回放");
        // Each fragment gets an empty Bundle as its arguments.
        Bundle zbBundle = new Bundle();
        Fragment zbFragment = new VideoZbFragment();
        zbFragment.setArguments(zbBundle);
        fragments.add(zbFragment);
        Bundle hbBundle = new Bundle();
        Fragment hbFragment = new VideoHbFragment();
        hbFragment.setArguments(hbBundle);
        fragments.add(hbFragment);
    }
    
    @Override
    public final void initView() {
        super.initView();
        viewPager = (ViewPager) findViewById(R.id.pager);
        tabLayout = (SlidingTabLayout) findViewById(R.id.video_sliding_tab);
        // The titles become a String[] in list order, for example a two-element array for the two
        // entries added above. An empty title list gives a zero-length array.
        CatePagerAdapter pagerAdapter = new CatePagerAdapter(getSupportFragmentManager(), fragments, ListUtils.isEmpty(tabTitles) ? new String[0] : (String[]) tabTitles.toArray(new String[0]));
        viewPager.setAdapter(pagerAdapter);
        // The tab layout builds its tabs from the pager's adapter, so setAdapter must come before
        // this call.
        tabLayout.setViewPager(viewPager);
    }
    @Override
    public final int getLayoutId() {
        return R.layout.activity_video_list;
    }
}
