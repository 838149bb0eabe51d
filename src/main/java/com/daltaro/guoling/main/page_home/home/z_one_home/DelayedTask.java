/*
 * Runs deferred home-page work on the thread whose queue it was posted to, choosing the job by
 * taskType. Type 0, posted by HomeItemCallBack, applies a NewHomeItem to the HomeFragment: it
 * builds the top tabs once, then rebinds the recommend page, the bottom button, the top icons and
 * the status views. Any other type, posted by JudgePassCallBack with 1, shows a notice popup built
 * from a JudgePass. The callback and data fields must match the type, because run casts them
 * without checks.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.os.Bundle;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.PostDiy;
import com.daltaro.guoling.bean.common.HomeNav;
import com.daltaro.guoling.bean.home_bean.HomeBanner;
import com.daltaro.guoling.bean.home_bean.JudgePass;
import com.daltaro.guoling.bean.home_bean.NewHomeItem;
import com.daltaro.guoling.main.page_home.diy_room.DiyListFragment;
import com.daltaro.guoling.main.page_home.home.more.MoreListFragment;

import animation.AvatarClickListener;

import file.ListUtils;

import pager.HomeFragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 统一的延迟执行任务类，支持多种类型的任务
 */
public final  class DelayedTask implements Runnable {
    /**
     * Only this type has a name; every other value falls through to the popup branch.
     */
    public final static int TYPE_HOME_ITEM = 0; // HomeItemCallBack 相关延迟任务

    public final int taskType; // 任务类型
    public final StringCallBack callback; // 回调对象
    public final Object data; // 任务数据

    // 构造函数，传入回调对象、任务数据和任务类型
    public DelayedTask(StringCallBack callback, Object data, int taskType) {
        this.taskType = taskType;
        this.callback = callback;
        this.data = data;
    }

    @SuppressWarnings("unchecked")
    @Override
    public final void run() {
        // 根据任务类型执行相应的任务
        switch (taskType) {
            // Reading titles is guarded on its own: if it throws, the error is logged and nothing
            // on the page changes.
            case TYPE_HOME_ITEM:
                // 从 HomeItemCallBack 获取 HomeFragment 实例
                HomeItemCallBack jk = (HomeItemCallBack) callback;
                boolean status = false;
                // 判断 titles 列表是否为空，并处理异常
                try {
                    status = ListUtils.isEmpty(jk.fragment.titles);
                } catch (Exception e) {
                    LogUtils.e(e);
                    return;
                }
                // 从 data 中获取 NewHomeItem
                NewHomeItem orgin = (NewHomeItem) data;
                // One try covers every step below, so an exception in an earlier step skips the
                // rest, leaving the no-data and loading views as they were.
                try {
                    // 如果 titles 列表为空，则重新初始化 tabs
                    if (status) {
                        // Tabs are built only while titles is empty, so later refreshes keep the
                        // existing tabs and only rebind data below. For each menu entry a title
                        // and a fragment are appended together, which keeps titles and fragments
                        // index-aligned for the pager adapter.
                        HomeFragment.resetTabs(jk.fragment);
                        if (!ListUtils.isEmpty(orgin.app_top_menu)) {
                            for (int i = 0; i < orgin.app_top_menu.size(); i++) {
                                jk.fragment.titles.add(orgin.app_top_menu.get(i).NAME);
                                // A TYPE of 0 or 1 opens a MoreListFragment that receives the
                                // whole HomeNav; any other TYPE opens a DiyListFragment that
                                // receives only the entry's SPECIAL_DISTRICT_ID inside a PostDiy.
                                if (orgin.app_top_menu.get(i).TYPE == 0 || orgin.app_top_menu.get(i).TYPE == 1) {
                                    // 创建并添加 MoreListFragment
                                    ArrayList fragments = jk.fragment.fragments;
                                    HomeNav homeNav = orgin.app_top_menu.get(i);
                                    Bundle args = new Bundle();
                                    args.putSerializable("HomeNav", homeNav);
                                    MoreListFragment moreListFragment = new MoreListFragment();
                                    moreListFragment.setArguments(args);
                                    fragments.add(moreListFragment);
                                } else {
                                    // 创建并添加 DiyListFragment
                                    PostDiy postDiy=new PostDiy();
                                    postDiy.specialDistrictId=orgin.app_top_menu.get(i).SPECIAL_DISTRICT_ID;
                                    ArrayList fragments = jk.fragment.fragments;
                                    Bundle args = new Bundle();
                                    args.putSerializable("PostDiy", postDiy);
                                    DiyListFragment diyListFragment = new DiyListFragment();
                                    diyListFragment.setArguments(args);
                                    fragments.add(diyListFragment);
                                }
                            }
                        }
                        // 重新设置 ViewPager 的适配器、适配器相关联的 TabLayout，以及预缓存页面数
                        jk.fragment.pagerAdapter = new HomeFragmentPagerAdapter(jk.fragment.getChildFragmentManager(), jk.fragment.fragments, jk.fragment.titles);
                        jk.fragment.pager.setAdapter(jk.fragment.pagerAdapter);
                        jk.fragment.tabLayout.setViewPager(jk.fragment.pager);
                        // The limit equals the tab count, so every page stays alive once created;
                        // with five tabs the limit is five.
                        jk.fragment.pager.setOffscreenPageLimit(jk.fragment.titles.size());
                    }
                    // 绑定 recommendFragment 的数据
                    jk.fragment.recommendFragment.bindData(orgin);

                    // 如果底部导航栏存在，则设置图标和链接
                    if (jk.fragment.bottomBar != null && !ListUtils.isEmpty(orgin.appBottomMenu)) {
                        // Only the first bottom-menu entry is used. A null entry clears the button
                        // icon and the nav URL, and an empty or missing menu leaves both as they
                        // were.
                        HomeBanner banner = orgin.appBottomMenu.get(0);
                        if (banner == null) {
                            jk.fragment.bottomBar.setButIcon(null);
                            jk.fragment.navHelper.mainUrl = "";
                        } else {
                            jk.fragment.bottomBar.setButIcon(banner);
                            jk.fragment.navHelper.mainUrl = banner.url;
                        }
                    }

                    // 设置顶部应用图标和右侧图标
                    jk.fragment.topView.setBanners(orgin.indexTopApp, orgin.indexTopAppRight);

                    // 隐藏无数据和加载中的视图
                    jk.fragment.noDataView.setVisibility(View.GONE);
                    jk.fragment.loadingView.setVisibility(View.GONE);
                } catch (Exception e) {
                    // 捕获任何异常并记录
                    LogUtils.e(e);
                }
                break;
            default:
                // 从 JudgePassCallBack 获取 HomeFragment 实例
                JudgePassCallBack pc = (JudgePassCallBack) callback;
                // 从 data 中获取 JudgePass 对象
                JudgePass data111= (JudgePass) data;
                // 根据 data 创建一个新的自定义对话框并显示
                BaseXPopup popup = new XXPopup(pc.fragment.getContext(), data111.msg, "知道了", new AvatarClickListener(3));
                popup.setAutoHide(false);
                popup.show();
                break;
        }
    }
}
