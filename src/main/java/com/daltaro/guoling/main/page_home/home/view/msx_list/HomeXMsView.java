/*
 * Renders a flash-sale block from a HomeXActTitle, using the same view_home_ms layout and view ids
 * as HomeMsView, with BannerXMsBean pages and click code 26. setData stores the title, measures
 * how far the device clock is from the server's reported now, and hands off to refreshBanner.
 * refreshBanner fills the banner with three-item pages, applies the backdrop, and starts a
 * CountTimer. updateCountdown uses the corrected clock to show time until start, time until end,
 * or an ended state. The timer stops on detach and restarts on attach only after refreshBanner has
 * created it, and any exception during setData hides the view.
 */
package com.daltaro.guoling.main.page_home.home.view.msx_list;

import app.tagged.EventBusHelper;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.media.session.MergedHelpers;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.mapui.ClickDispatcher;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.bean.home_bean.BannerXMsBean;
import com.daltaro.guoling.bean.home_bean.HomeXActTitle;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.views.SeckillTimeView;
import com.lornelio.xbase.plug.CountTimer;
import com.youth.banner.Banner;

import file.ListUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;


public class HomeXMsView extends BaseXViewGroup {
    /**
     * Copy of actTitle.list, rebuilt on each refresh before being grouped into pages.
     */
    public final ArrayList dataList = new ArrayList<>();
    public TextView titleView;
    public SeckillTimeView seckillTimeView;
    public Banner banner;
    public FrameLayout backgroundLayout;
    public ImageView backdropImage;

    //服务器时间差
    public long timeOffset = 0;
    /**
     * Assigned only in setData; refreshBanner and updateCountdown read it without a null check, so
     * they need a prior successful setData.
     */
    public HomeXActTitle actTitle;
    /**
     * Parses startTime and endTime using the device's default time zone.
     */
    public final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    public CountTimer countTimer;
    public static final int DEFAULT_VALUE = 0;
    /**
     * Server-clock time of the last ended-session post; its initial 0 lets the first ended tick
     * post at once.
     */
    public long lastTipTime;

    public HomeXMsView(Context context) {
        super(context);

    }

    public HomeXMsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeXMsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_home_ms;
    }

    @Override
    public final void iniView() {
        super.iniView();
        backgroundLayout = findViewById(R.id.msview_bg);
        backdropImage = findViewById(R.id.msview_img);
        titleView = findViewById(R.id.tv_title);
        seckillTimeView = findViewById(R.id.sv_time);
        banner = findViewById(R.id.rv_ms_banner);
        // Hidden until setData brings a non-empty list.
        setVisibility(GONE);
    }

    @Override
    public final void initListener() {
        super.initListener();
        findViewById(R.id.ll_btn_scan).setOnClickListener(new ClickDispatcher(this, 26));

    }


    public void setData(HomeXActTitle actTitle) {
        try {
            // A missing title or empty list hides the view and keeps the earlier actTitle.
            if (actTitle == null || ListUtils.isEmpty(actTitle.list)) {
                setVisibility(GONE);
                return;
            }
            this.actTitle = actTitle;
            // Example: a server now of 08:30:10 against a device clock of 08:30:00 gives +10,000
            // ms.
            timeOffset = DateUtils.toMillis(actTitle.now) - System.currentTimeMillis();
            refreshBanner();
            setVisibility(VISIBLE);
        } catch (Exception e) {
            // Covers errors thrown from refreshBanner as well, including a ClassCastException when
            // the context is not a LifecycleOwner, so the block is hidden rather than crashing.
            setVisibility(GONE);
        }
    }

    public final void refreshBanner() {
        dataList.clear();
        // setData has already rejected empty lists, so this guard and the visibility line below
        // only change anything when refreshBanner is called directly on an emptied list.
        if ((actTitle.list.size()) > DEFAULT_VALUE) {
            dataList.addAll(actTitle.list);
        }
        setVisibility(dataList.size() > 0 ? VISIBLE : GONE);

        ArrayList skillGoods = ListUtils.splitIntoGroups(3, dataList);//3个一组
        ArrayList<BannerXMsBean> xSkiillDtoList = new ArrayList<>();

        for (int i = 0; i < skillGoods.size(); i++) {
            // One page per group of items, so nine items make three pages.
            BannerXMsBean bannerDto = new BannerXMsBean((List) skillGoods.get(i));
            xSkiillDtoList.add(bannerDto);
        }

        BannerXMsAdapter bannerXMsAdapter = new BannerXMsAdapter(xSkiillDtoList);
        // A new adapter is installed on every refresh; the context must be a LifecycleOwner for
        // the cast.
        banner.setAdapter(bannerXMsAdapter).addBannerLifecycleObserver((LifecycleOwner) this.getContext());
        // Each page shows for 5000 ms before the banner moves on.
        banner.setLoopTime(5000L);
        banner.setIntercept(false);
        if (this.countTimer == null) {
            countTimer = new CountTimer();
        }
        // The span is 14,400,000, which is four hours in milliseconds, with ticks every 200; the
        // timer object is reused on later refreshes.
        countTimer.startCountTimer(1000 * 60 * 60 * 4, 200, new HomeXMsCountCallback(this));

        ImageLoader.loadLargeImageOrClear(backdropImage, actTitle.img_backdrop);
        this.backgroundLayout.setBackground(MergedHelpers.w(getContext(), R.drawable.icon_radius_c7_mx_10dp, actTitle.color_backdrop));
    }

    //定时刷新
    public final void updateCountdown() {
        if (seckillTimeView != null) {
            // With no items, the countdown shows -1 and the title text is not touched.
            int listSize = actTitle.list.size();
            if (listSize < 1) {
                seckillTimeView.setRemainingTime(-1);
                return;
            }

            //未到开始
            try {
                if (dateFormat.parse(actTitle.startTime).getTime() > getCurrentTime()) {
                    // Integer division drops the remainder, so 59,999 ms before start shows 59.
                    long remain = (dateFormat.parse(actTitle.startTime).getTime() - getCurrentTime()) / 1000;
                    seckillTimeView.setRemainingTime(remain);
                    titleView.setText("即将开始");
                    return;
                }
                //收抢中
                if (dateFormat.parse(actTitle.endTime).getTime() > getCurrentTime()) {
                    // Only reached once startTime has passed; for example, an endTime 45,000 ms
                    // ahead shows 45.
                    long remain = (dateFormat.parse(actTitle.endTime).getTime() - getCurrentTime()) / 1000;
                    seckillTimeView.setRemainingTime(remain);
                    titleView.setText("本场剩余");
                    return;
                }

                //已经完成

                if (getCurrentTime() - lastTipTime > 60 * 1000) {//防抖
                    // While the session stays over, this posts no more than once per minute of
                    // server time, despite frequent ticks.
                    EventBusHelper.getDefault().post(new MsgEvent(3));
                    lastTipTime = getCurrentTime();
                }

                seckillTimeView.setRemainingTime(-1);
                titleView.setText("本场已结束");
            } catch (ParseException e) {
                // Bad time text shows -1 and leaves the previous title in place.
                seckillTimeView.setRemainingTime(-1);
            }
        }
    }


    //服务器时间
    public long getCurrentTime() {
        // Equals device time until setData succeeds, because timeOffset starts at 0.
        return System.currentTimeMillis() + timeOffset;
    }


    /**
     * No timer exists until refreshBanner has run, so attaching without data does nothing;
     * otherwise the timer restarts with the tick callback and a new four-hour span.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.e("3333", "已经开启");
        if (null != countTimer) {
            countTimer.startCountTimer(1000 * 60 * 60 * 4, 200, new HomeXMsTickCallback(this));
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Log.e("3333", "已经关闭");
        // Halts ticking while detached, and the next attach resumes it.
        if (null != countTimer) countTimer.stopCountTimer();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }
}
