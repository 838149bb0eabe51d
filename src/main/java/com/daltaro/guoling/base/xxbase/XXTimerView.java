/*
 * Counts down to an absolute end time in milliseconds, showing hours, minutes and seconds and
 * refreshing once a second on a Handler. setType inflates the row of text views. setEndTime,
 * setType and attaching to a window each try startTimerIfReady, which starts ticking only when
 * those views exist, endTime is positive and no timer is running. When no whole seconds remain,
 * the view shows zeros, hides the optional end view and sends code 100 to the listener.
 */
package com.daltaro.guoling.base.xxbase;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.DateUtils;
import com.google.android.exoplayer2.StringConcat;

public class XXTimerView extends BaseXViewGroup {
    private Runnable runnable;
    private FrameLayout frameContainer;
    private TextView tvHour, tvMin, tvSec, tv_hour_t, tv_min_t, tv_sec_t;
    /**
     * The no-argument constructor binds posts to the looper of the thread that builds the view,
     * normally the main thread.
     */
    private Handler handler = new Handler();
    private View currentLayout;
    private long endTime = 0;//毫秒
    private int type = 0;
    private View endView;
    /**
     * Stops repeated setEndTime or attach calls from starting a second chain of posts, and only
     * stopTimer clears it.
     */
    private boolean isTimerRunning = false;  // 标记计时器是否已在运行


    public XXTimerView(Context context) {
        super(context);
    }

    public XXTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public XXTimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_xtimer;
    }

    @Override
    public void iniView() {
        super.iniView();
        frameContainer = findViewById(R.id.frame_container);
        // 强制初始化视图，不依赖外部调用 setType
        if (currentLayout == null) {
            setType(0);
        }
    }


    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        startTimerIfReady();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick keeps the runnable from posting while the view is off screen,
        // and reattaching starts it again.
        stopTimer();
    }

    /**
     * 格式化时间
     */
    private String format(long j) {
        return j < 10 ? StringConcat.l(j, "0") : String.valueOf(j);
    }

    /**
     * 显示剩余的秒数
     */

    private void show(long second) {
        //1.计算时间
        if (second < 0) {
            second = 0;
        }
        // For 3725 seconds, hour is 3725/3600=1, min is 125/60=2 and sec is 3725%60=5.
        long hour = second / 3600;
        long min = second % 3600 / 60;
        long sec = second % 60;
        //2.设置计时器
        if (type != 1) {
            if (tvHour != null) {
                tvHour.setText(format(hour));
            }
            if (tvMin != null) {
                tvMin.setText(format(min));
            }
            if (tvSec != null) {
                tvSec.setText(format(sec));
            }
            if (tvHour != null) {
                // With type 0, a zero hour hides both the hour value and its label, so 59:59 left
                // shows only minutes and seconds.
                tvHour.setVisibility(hour == 0 ? GONE : VISIBLE);
            }
            if (tv_hour_t != null) {
                tv_hour_t.setVisibility(hour == 0 ? GONE : VISIBLE);
            }


        } else {// 1
            if (tvHour != null) {
                tvHour.setText(format(hour));
            }
            if (tvMin != null) {
                tvMin.setText(format(min));
            }
            if (tvSec != null) {
                tvSec.setText(format(sec));
            }
        }
    }


    public void setEndTimeString(String end) {
        setEndTime(DateUtils.parseTimeMillis(end));
    }

    public void setEndTimeMiao(long end) {
        setEndTime(end * 1000);
    }

    public void setEndTime(long end) {
        // A running timer is not restarted here, but each tick reads endTime again, so the new
        // value still applies.
        this.endTime = end;
        startTimerIfReady();
    }

    public void setEndView(View endView) {
        this.endView=endView;
        if(this.endView!=null){
            endView.setVisibility(VISIBLE);
        }
    }

    /**
     * 设置类型
     * 0 小时为0时隐藏小时
     * 1 始终显示小时
     */
    public void setType(int type) {
        this.type = type;
        if (currentLayout != null) {
            frameContainer.removeView(currentLayout);
            stopTimer();  // 移除时停止计时器
        }
        // Every type inflates this same row, and type only changes how show treats the hour views.
        currentLayout = LayoutInflater.from(getContext()).inflate(R.layout.view_xtimer_item1, frameContainer, false);
        frameContainer.addView(currentLayout);
        tvHour = currentLayout.findViewById(R.id.tv_hour);
        tvMin = currentLayout.findViewById(R.id.tv_min);
        tvSec = currentLayout.findViewById(R.id.tv_secd);
        tv_hour_t = currentLayout.findViewById(R.id.tv_hour_t);
        tv_min_t = currentLayout.findViewById(R.id.tv_min_t);

        // 在视图初始化完成后检查是否需要启动计时器
        startTimerIfReady();
    }

    /**
     * 检查是否可以启动计时器（所有前置条件是否满足）
     */
    private void startTimerIfReady() {
        // An endTime of 0 or less counts as unset, while a positive time already past still starts
        // and then ends on the first tick.
        if (tvHour != null && tvMin != null && tvSec != null && endTime > 0 && !isTimerRunning) {
            startTimer();
        }
    }

    /**
     * 启动计时器
     */
    private void startTimer() {
        stopTimer();  // 确保之前的计时器已停止
        isTimerRunning = true;
        runnable = new Runnable() {
            @Override
            public void run() {
                // Integer division drops the remainder, so 999 ms left gives 0 and ends the
                // countdown at once.
                long second = (endTime - System.currentTimeMillis()) / 1000;
                if (second > 0) {
                    show(second);
                    handler.postDelayed(this, 1000);//1秒更新一次
                } else {
                    // 时间结束
                    show(0);  // 确保显示 0
                    stopTimer();
                    if(endView!=null){
                        endView.setVisibility(GONE);
                    }
                    if (getListener() != null) {
                        getListener().onCallback(100);
                    }
                }
            }
        };
        // Posting without a delay shows the first value immediately instead of after one second.
        handler.post(runnable);
    }

    /**
     * 停止计时器
     */
    public void stopTimer() {
        if (runnable != null) {
            handler.removeCallbacks(runnable);
            runnable = null;
        }
        isTimerRunning = false;  // 标记计时器已停止
    }

}
