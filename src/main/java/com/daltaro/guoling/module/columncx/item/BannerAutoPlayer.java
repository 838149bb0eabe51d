/*
 * Schedules automatic paging for a ViewPager through a Handler created on the constructing thread,
 * and registers a page-change listener in the constructor. register and unregister move state
 * between running and paused under this object's lock. Only the first register posts a callback.
 */
package com.daltaro.guoling.module.columncx.item;

import android.os.Handler;

import androidx.viewpager.widget.ViewPager;

import com.daltaro.guoling.base.IPresenter;
import com.daltaro.guoling.main.page_home.study_pay.fragment.StudyTabPageChangeListener;

import app.map.Callback;

public final class BannerAutoPlayer implements IPresenter {

    public final ViewPager viewPager;
    public final Handler handler;
    public long delay;
    public int state = 0;//0未开始，1启动，2暂停

    public BannerAutoPlayer(ViewPager viewPager) {
        this.viewPager = viewPager;
        this.handler = new Handler();
        this.viewPager.addOnPageChangeListener(new StudyTabPageChangeListener(this, 1));
    }

    public final void scheduleAutoPlay(long delay) {
        // The delay is clamped to 200–6000 ms. For example, 10000 becomes 6000 and 50 becomes 200.
        if (delay > 6000) delay = 6000;
        if (delay < 200) delay = 200;

        handler.postDelayed(new Callback(this, 15), delay);
    }

    @Override
    public synchronized void register() {
        // Only the first registration posts a callback. Later calls after a pause just set state
        // back to 1.
        if (state == 0) {
            state = 1;
            scheduleAutoPlay(6000L);
        } else {
            state = 1;
        }
    }

    @Override
    public synchronized void unregister() {
        // Pausing changes only state and removes no posted callback.
        if (state == 1) {
            state = 2;
        }
    }
}
