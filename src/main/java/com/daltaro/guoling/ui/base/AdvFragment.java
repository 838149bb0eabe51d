/*
 * Shows a looping banner of HomeItem ads in a ViewPager with a StripSlide position indicator.
 * onCreateView builds everything only once: it creates the adapter over the advs list, hooks page
 * changes to the indicator and does a first refresh. setDatas refills advs in place and calls
 * updateAdvView. That call hides the whole view when the adapter is empty, optionally jumps to the
 * adapter's middle page and syncs the indicator. BannerAutoPlayer is registered only between
 * onResume and onPause.
 */
package com.daltaro.guoling.ui.base;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.viewmodel.CreationExtras;
import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.AdvPagerAdapter;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.columncx.item.BannerAutoPlayer;
import com.lornelio.xbase.common.LoopPagerAdapter;
import com.lornelio.xbase.view.StripSlide;

import java.util.ArrayList;
import java.util.List;

import pager.PageChangeListener;

public class AdvFragment extends Fragment  {

    private View rootView;
    private ViewPager viewPager;
    private StripSlide stripSlide;

    /**
     * setDatas clears and refills this instance rather than replacing it, so the reference given
     * to AdvPagerAdapter in initView stays the one being shown.
     */
    private List<HomeItem> advs = new ArrayList<>();
    private AdvPagerAdapter bannerPagerAdapter;
    private BannerAutoPlayer autoSlidePresenter;

    public AdvFragment() {

    }


    public static AdvFragment newInstance() {

        Bundle args = new Bundle();

        AdvFragment fragment = new AdvFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initView() {
        viewPager = rootView.findViewById(R.id.viewpage);
        stripSlide = rootView.findViewById(R.id.v_ss);
        bannerPagerAdapter = new AdvPagerAdapter(getContext(), advs);
        viewPager.setAdapter(bannerPagerAdapter);

        autoSlidePresenter = new BannerAutoPlayer(viewPager);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        ViewGroup.LayoutParams params = viewPager.getLayoutParams();
        // Height keeps a 750:210 width-to-height ratio; on a 1080 px wide screen this is
        // 1080*210/750 = 302 px after integer division.
        params.height = (dm.widthPixels * 210) / 750;
        viewPager.setLayoutParams(params);
    }

    private void initListener() {
        viewPager.addOnPageChangeListener(new PageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                //移动底部导航条
                stripSlide.setIcount(advs.size());
                // The indicator gets the offset that LoopPagerAdapter.getCount derives from the
                // raw pager position and the number of ads.
                stripSlide.setOffset(LoopPagerAdapter.getCount(position, advs.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });
    }

    @Override
    public CreationExtras getDefaultViewModelCreationExtras() {
        // Returning empty extras means ViewModels made through the default factory receive none of
        // the usual extras, such as the arguments bundle.
        return CreationExtras.Empty.INSTANCE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // rootView is cached, so when the view is requested again the same views are returned and
        // initialisation is skipped; the first build asks for a reset to the middle page.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_top_adv, container, false);
            initView();
            initListener();
            updateAdvView(true);
        }
        return rootView;
    }


    @Override
    public void onPause() {
        super.onPause();
        // autoSlidePresenter is created in initView during onCreateView, which runs before
        // onResume, so it exists by the time either lifecycle call uses it.
        autoSlidePresenter.unregister();
    }

    @Override
    public void onResume() {
        super.onResume();
        autoSlidePresenter.register();
    }

    public void setDatas(List<HomeItem> advs) {
        if (advs != null) {
            //刷新一下数据
            boolean isSame = advs.size() == this.advs.size();
            this.advs.clear();
            this.advs.addAll(advs);
            updateAdvView(!isSame);
        } else {
            // A null list empties the banner without requesting a reset.
            this.advs.clear();
            updateAdvView(false);
        }

    }

    /**
     * 刷新广告视图
     *
     * @param reset true:回复到默认item
     */
    private void updateAdvView(boolean reset) {


        // Returns early when the fragment has no context, as when it is not attached.
        if (getContext() == null) {
            return;
        }

        // GONE makes the banner take no layout space when there are no ads.
        if (bannerPagerAdapter.getSize()>0){
            rootView.setVisibility(View.VISIBLE);
        }else {
            rootView.setVisibility(View.GONE);
        }

        bannerPagerAdapter.notifyDataSetChanged();
        if (reset) {
            viewPager.setCurrentItem(bannerPagerAdapter.getMiddle());
        }

        // The indicator is refreshed directly because no page-change callback fires when reset is
        // false or the pager is already on that item.
        stripSlide.setIcount(advs.size());
        stripSlide.setOffset(LoopPagerAdapter.getCount(viewPager.getCurrentItem(), advs.size()));
    }




}
