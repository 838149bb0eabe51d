/*
 * Hosts a horizontal tab strip above a frame that swaps between two child pages of a zone.
 * initCreate reads the ZoneTitleBean for its id and color and creates the empty tab list and its
 * adapter. initView attaches that adapter and the color, and initData requests the zone's menus by
 * id through ZoneComRootFragment$2. Tab taps go to ZoneComRootTabClickListener, which marks the
 * tab and calls selectTab. selectTab builds the child pages on demand, and showFragment hides
 * every attached child before showing or adding the chosen one.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.CommonItemAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import file.ListUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ZoneComRootFragment extends BaseZoneFragment {

    public LinearLayout rootLayout;
    public RecyclerView recyclerView;
    public String themeColor;

    /**
     * Data of the tab strip; each item's url picks the child page in selectTab, and isCheck marks
     * the selected tab.
     */
    public List<ZTitleItemBean> tabItems;
    public CommonItemAdapter tabAdapter;
    /**
     * Child pages in a fixed order once built: index 0 is the ZoneFullFragment and index 1 is the
     * ZoneComFragment.
     */
    public List<Fragment> fragments;
    public ZoneTitleBean titleBean;

    /**
     * The zone id from titleBean turned into a String with "", sent with the menus request in
     * initData.
     */
    public String goodsId;
    /**
     * Stores the title bean under "ZoneTitleBean", the key initCreate reads back.
     */
    public static ZoneComRootFragment newInstance(ZoneTitleBean titleBean) {
        Bundle args = new Bundle();
        args.putSerializable("ZoneTitleBean",titleBean);
        ZoneComRootFragment zoneComFragment = new ZoneComRootFragment();
        zoneComFragment.setArguments(args);
        return zoneComFragment;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_com_root;
    }

    @Override
    public final void initView() {
        super.initView();
        rootLayout = findViewById(R.id.zone_comrt_lyout);
        recyclerView = findViewById(R.id.zone_comrt_re);

        // tabAdapter is created in initCreate, so this needs initCreate to have run first;
        // otherwise the strip gets no adapter.
        recyclerView.setAdapter(tabAdapter);
        //设置布局管理器
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        recyclerView.setNestedScrollingEnabled(false);

        if (!TextUtils.isEmpty(themeColor))
            rootLayout.setBackgroundColor(Color.parseColor(themeColor));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        fragments=new ArrayList<>();
        Bundle bundle = getArguments();
        if (bundle != null) {
            titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            goodsId = titleBean.id+"";
            themeColor =titleBean.color;
        }

        tabItems=new ArrayList<>();
        // The adapter is handed tabItems as its data list, cast to a raw ArrayList.
        tabAdapter = new CommonItemAdapter(18, (ArrayList) tabItems);
    }

    @Override
    public final void initData() {
        super.initData();
        showLoadingView();
        CommonApi.buildGetMenusById(goodsId).submit(new ZoneComRootFragment$2(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        tabAdapter.setOnItemClickListener(new ZoneComRootTabClickListener(this));
    }

    /**
     * Only the urls "combiFull" and "combZoneSon" do anything; any other url leaves the frame
     * unchanged. Either branch builds both child pages together, each with its own Bundle holding
     * the same titleBean, so indices 0 and 1 are both filled afterwards. For example, the first
     * tap on a "combZoneSon" tab finds the list empty, builds both pages and adds the
     * ZoneComFragment under the tag "combZoneSon".
     */
    public static void selectTab(ZoneComRootFragment zoneComRootFragment, ZTitleItemBean titleItemBean) {
        switch (titleItemBean.url){
            case "combiFull":
                if (ListUtils.isEmpty(zoneComRootFragment.fragments)
                        ||zoneComRootFragment.fragments.get(0)==null){//避免空指针
                    zoneComRootFragment.fragments = new ArrayList<>();
                    Bundle fullArgs = new Bundle();
                    fullArgs.putSerializable("ZoneTitleBean", zoneComRootFragment.titleBean);
                    Fragment fullFragment = new ZoneFullFragment();
                    fullFragment.setArguments(fullArgs);
                    zoneComRootFragment.fragments.add(fullFragment);
                    Bundle comArgs = new Bundle();
                    comArgs.putSerializable("ZoneTitleBean", zoneComRootFragment.titleBean);
                    Fragment comFragment = new ZoneComFragment();
                    comFragment.setArguments(comArgs);
                    zoneComRootFragment.fragments.add(comFragment);
                }
                zoneComRootFragment.showFragment(zoneComRootFragment.fragments.get(0),"combiFull");
                break;
            case "combZoneSon":
                if (ListUtils.isEmpty(zoneComRootFragment.fragments)
                        ||zoneComRootFragment.fragments.get(1)==null){//避免空指针
                    zoneComRootFragment.fragments = new ArrayList<>();
                    Bundle fullArgs = new Bundle();
                    fullArgs.putSerializable("ZoneTitleBean", zoneComRootFragment.titleBean);
                    Fragment fullFragment = new ZoneFullFragment();
                    fullFragment.setArguments(fullArgs);
                    zoneComRootFragment.fragments.add(fullFragment);
                    Bundle comArgs = new Bundle();
                    comArgs.putSerializable("ZoneTitleBean", zoneComRootFragment.titleBean);
                    Fragment comFragment = new ZoneComFragment();
                    comFragment.setArguments(comArgs);
                    zoneComRootFragment.fragments.add(comFragment);
                }
                zoneComRootFragment.showFragment(zoneComRootFragment.fragments.get(1),"combZoneSon");
                break;
        }
    }

    public final void showFragment(Fragment fragment,String tag) {
        FragmentManager fm = getChildFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        // Every attached child is hidden first so that only one page is visible after the commit;
        // the loop stops at the first null entry.
        for (Fragment frag : fm.getFragments()) {//先隐藏已有的fragment
            if (frag == null) break;
            ft.hide(frag);
        }
        // The tag lookup decides reuse: once a fragment has been added under a tag, later calls
        // with that tag show the attached instance, even if a different fragment object is passed
        // in.
        if (fragment.isAdded() || fm.findFragmentByTag(tag) != null) {
            ft.show(Objects.requireNonNull(fm.findFragmentByTag(tag)));
        } else {
            ft.add(R.id.zone_comrt_frame, fragment,tag);
        }
        ft.commit();
    }
}
