/*
 * Top-level home screen that builds one child fragment per nav tab in stateTopView and shows the
 * first. initCreate creates the shared HomeContentFragment and links it back to this fragment.
 * initView later puts it in the tab list, so it relies on initCreate having run first; otherwise a
 * null page is added. initData shows the loading view and requests the ad index, the style info
 * and a popup check, each callback receiving this fragment. onStart and onStop start and stop the
 * search hint flipper, and initEvery restarts the content marquee.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.emoji2.text.UpdateDialogCallback;
import androidx.fragment.app.Fragment;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXFragment;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.bean.common.GoodsWords;
import com.daltaro.guoling.bean.common.HomeNav;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.home.more.MoreFragment;
import com.daltaro.guoling.main.page_home.home.quee.HomeNewMarqueeView;
import com.daltaro.guoling.main.page_home.home.view.HomeBaseTopView;
import com.daltaro.guoling.main.page_home.home.view.HomeStateTopView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.HomeSearchView;
import com.daltaro.guoling.main.page_home.home.view.search_quee.SearchViewFlipperView;
import com.daltaro.guoling.main.page_home.home.view.HomeNavItemClickListener;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.ApparFragment;
import com.daltaro.guoling.main.page_home.zone_all.ZoneAllFragment;
import com.daltaro.guoling.manage.VersionManager;
import animation.ClickDispatcher;
import file.ListUtils;

import java.util.HashMap;

public class HomeTabsFragment extends BaseXFragment {
    public RelativeLayout background;
    public ImageView topImage;
    public HomeBaseTopView topView;

    public View loadingView;
    public View noDataView;

    public HomeStateTopView stateTopView;
    public FrameLayout fragmentContainer;

    public HomeContentFragment contentFragment;

    /**
     * Used both by initData and by the content fragment's refresh. page_name is sent as the
     * integer 0, client_type as the string "1".
     */
    public final void loadAds() {
        HashMap map = new HashMap<>();
        map.put("page_name", 0);
        map.put("client_type", "1");
        OKHttp.get(map, "https://www.mall.example//api/promotion/ad/index",
                new HomeInfoCallBack(this, getContext()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.frgament_2025_xbase;
    }


    @Override
    public void initView() {
        super.initView();
        background = findViewById(R.id.new_home_bg);
        topImage = findViewById(R.id.new_home_topimg);
        topView = findViewById(R.id.home_baset_view);

        loadingView = findViewById(R.id.home_loading);
        noDataView = findViewById(R.id.home_nodata);

        stateTopView = findViewById(R.id.state_htop_view);
        fragmentContainer = findViewById(R.id.state_fragment_lyout);
        // The nav view gets its back reference before any tab is built.
        stateTopView.homeFragment = this;
        // Marking the first tab checked keeps the selected item in step with the page shown at
        // index 0 below.
        if (!ListUtils.isEmpty(stateTopView.items)) {
            ((HomeNav) stateTopView.items.get(0)).check = true;
        }
        stateTopView.adapter.setNewData(stateTopView.items);
        // Names matching no case add no page. Page positions therefore line up with tab positions
        // only when every tab name is one of the four constants below.
        stateTopView.fragments.clear();
        // One child fragment per nav tab, chosen by the tab name
        for (int i = 0; i < stateTopView.items.size(); i++) {
            String name = ((HomeNav) stateTopView.items.get(i)).name;
            switch (name) {
                // The first constant maps to the shared contentFragment, so that page is the same
                // instance the refresh listener and initEvery reach.
                case "\u9996\u9875": {
                    stateTopView.fragments.add(contentFragment);
                    break;
                }
                case "\u4fc3\u9500\u4e13\u533a": {
                    // An empty ZoneTitleBean is passed as the zone page's argument.
                    ZoneTitleBean bean = new ZoneTitleBean();
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("titleBean", bean);
                    Fragment fragment = new ZoneAllFragment();
                    fragment.setArguments(bundle);
                    stateTopView.fragments.add(fragment);
                    break;
                }
                case "\u8bca\u6240\u4e13\u533a": {
                    GoodsWords words = new GoodsWords();
                    // The label 72 is passed to MoreFragment inside a GoodsWords under the key
                    // HomeNav.
                    words.customizedLabel = 72;
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("HomeNav", words);
                    Fragment fragment = new MoreFragment();
                    fragment.setArguments(bundle);
                    stateTopView.fragments.add(fragment);
                    break;
                }
                case "\u5668\u68b0\u4e13\u533a": {
                    Bundle bundle = new Bundle();
                    Fragment fragment = new ApparFragment();
                    fragment.setArguments(bundle);
                    stateTopView.fragments.add(fragment);
                    break;
                }
                default:
                    break;
            }
        }
        // Throws IndexOutOfBoundsException if no tab name matched, because fragments is then
        // empty.
        stateTopView.showFragment((Fragment) stateTopView.fragments.get(0), "0");
        // The click listener is attached only after the first page is shown.
        stateTopView.adapter.setOnItemClickListener(new HomeNavItemClickListener(stateTopView));
    }


    @Override
    public void initListener() {
        super.initListener();
        noDataView.setOnClickListener(new ClickDispatcher(this, 17));
    }

    @Override
    public void initEvery() {
        super.initEvery();
        upStatusBarTextDark(false);
        Context context = getContext();
        VersionManager.INSTANCE.checkVersion(1, new UpdateDialogCallback(context, 1));
        // Every link is null-checked because the content fragment's views exist only after its own
        // initView has run. Flipping starts only when the marquee has banners.
        if(contentFragment !=null){
            HomeNewMarqueeView newMarqueeView = contentFragment.marqueeView;
            if(newMarqueeView !=null && newMarqueeView.marqueeView != null && !ListUtils.isEmpty(newMarqueeView.banners)){
                newMarqueeView.marqueeView.startFlipping();
            }
        }
    }

    @Override
    public void initData() {
        super.initData();
        // The loading view is shown before any request goes out.
        loadingView.setVisibility(View.VISIBLE);
        loadAds();
        HashMap map = new HashMap<>();
        map.put("client_type", "1");
        OKHttp.get(map, "https://www.mall.example//api/promotion/ad/intact/style_info",
                new HomeColorCallBack(this, getContext()));
        // This request is sent without a parameter map.
        OKHttp.get("https://www.mall.example//api/promotion/ad/intact/judge_pass",
                new HomePopupCallBack(this, getContext()));
    }

    @Override
    public void initCreate(View view) {
        super.initCreate(view);
        Bundle newBundle = new Bundle();
        contentFragment = new HomeContentFragment();
        contentFragment.setArguments(newBundle);
        contentFragment.parentFragment = this;
    }


    @Override
    public boolean isCanRefreshStatusBar() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        if(topView!=null){
            HomeSearchView homeSearchView = topView.searchView;
            if(homeSearchView !=null){
                SearchViewFlipperView flipperView = homeSearchView.flipperView;
                if(flipperView !=null){
                    ViewFlipper flipper = flipperView.flipper;
                    // With a single hint or none, the flipper is left still.
                    if(flipper !=null && flipper.getChildCount() > 1){
                        flipper.startFlipping();
                    }
                }
            }
        }
    }

    @Override
    public void onStop() {
        // Flipping is stopped without the child-count check; stopping a flipper that is not
        // flipping has no effect.
        super.onStop();
        if(topView!=null){
            HomeSearchView homeSearchView = topView.searchView;
            if(homeSearchView !=null){
                SearchViewFlipperView flipperView = homeSearchView.flipperView;
                if(flipperView !=null){
                    ViewFlipper flipper = flipperView.flipper;
                    if(flipper !=null){
                        flipper.stopFlipping();
                    }
                }
            }
        }
    }
}
