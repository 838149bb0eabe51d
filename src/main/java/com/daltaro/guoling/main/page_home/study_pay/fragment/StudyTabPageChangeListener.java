/*
 * Page-change listener shared by two kinds of owner, chosen by mode. In mode 0 the owner is a
 * StudyTabsPagerView, and each selected page selects its tab and scrolls the tab strip to it. In
 * any other mode the owner is a BannerAutoPlayer, whose delay timestamp moves with scroll-state
 * changes. The owner is held as Object and cast on each event, so pairing the wrong owner type
 * with a mode throws ClassCastException at the first matching event.
 */
package com.daltaro.guoling.main.page_home.study_pay.fragment;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.module.columncx.item.BannerAutoPlayer;
import com.google.android.material.datepicker.CenteringSmoothScroller;

public final class StudyTabPageChangeListener implements ViewPager.OnPageChangeListener {

    /**
     * Owner of the pager; its real type depends on mode.
     */
    public final Object tabsView;

    // 0: StudyTabsPagerView 的页面切换；其他: BannerAutoPlayer 的自动播放控制
    public final int mode;

    public StudyTabPageChangeListener(Object tabsView, int mode) {
        super();
        this.mode = mode;
        this.tabsView = tabsView;
    }

    @Override
    public void onPageScrolled(int position, float offset, int pageScrolled) {
        int mode = this.mode;

    }

    @Override
    public void onPageSelected(int position) {
        // Only mode 0 reacts to selection; other modes ignore it.
        switch(this.mode){
            case 0:
                StudyTabsPagerView tabsPagerView = (StudyTabsPagerView) this.tabsView;
                //处理切换效果
                StudyTabsPagerView.selectTab(tabsPagerView, position);
                //平滑滚动标签栏到指定位置
                CenteringSmoothScroller linearSmoothScroller = new CenteringSmoothScroller(tabsPagerView.tabRecycler.getContext(),1);
                linearSmoothScroller.setTargetPosition(position);
                tabsPagerView.layoutManager.startSmoothScroll(linearSmoothScroller);
            // Case 0 falls through here, but default only breaks, so nothing else runs.
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch(this.mode){
            case 0:
                //不处理

                break;
            default:
                // Cast is valid only when a BannerAutoPlayer was passed with a nonzero mode.
                BannerAutoPlayer bannerAutoPlayer = (BannerAutoPlayer) this.tabsView;
                // While the user drags, delay is set 100000 ms (100 s) past now. Settling and idle
                // both set it to the current time.
                if (state == ViewPager.SCROLL_STATE_DRAGGING) {  // 手动滑动中
                    bannerAutoPlayer.delay = System.currentTimeMillis() + 100000;
                } else if (state == ViewPager.SCROLL_STATE_SETTLING) { // 滑动归位中
                    bannerAutoPlayer.delay = System.currentTimeMillis();
                } else {
                    bannerAutoPlayer.delay = System.currentTimeMillis();
                }
                break;
        }
    }

    private final void handlePageSelectedIndex(int f_index) {
    }

    private final void handlePageScrolled(float position, int offset, int index) {
    }

    private final void handlePageOffset(float position, int offset, int pageScrolled) {
    }

    private final void handleScrollState(int state) {
    }

}
