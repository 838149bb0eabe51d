/*
 * Turns barrage text into TextViews that scroll across the view. add creates a line, gives it the
 * next of three rows, places it at the view's width and starts the frame loop if the loop is idle.
 * The frame runnable moves every line left by one step, drops the lines that have left, and
 * reposts itself until none remain, so no work runs while the layer is empty. Everything runs on
 * the main thread, and clear(), also called on detach, cancels the loop and removes all lines.
 */
package com.gardevan.live.view.liveplay;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.gardevan.live.R;
import com.gardevan.live.view.LiveViewGroup;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Barrage layer over the live picture: each line enters at the right edge in one of three rows and
 * scrolls left until it has left the view. The scroll is stepped once a frame; the frame length
 * comes from the screen's refresh rate (setUpateRate), 60 Hz until it is set.
 */
public class LiveDanmakView extends LiveViewGroup {

    /**
     * Rows cycle 0, 1, 2, 0, …, so consecutive lines get top margins of 0, 30 and 60 dp.
     */
    private static final int LINES = 3;
    /** Scroll speed in dp per second. */
    private static final float SPEED_DP = 80f;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final ArrayList<TextView> items = new ArrayList<>();
    /**
     * This field has no initializer because iniView sets it during the super constructor; an
     * initializer would run afterwards and reset it to null.
     */
    private FrameLayout danmakLayout;
    private long frameMs = 16;
    private int nextLine;
    /**
     * True while a frame is posted, which keeps add from starting a second loop that would double
     * the speed.
     */
    private boolean running;

    private final Runnable frame = new Runnable() {
        @Override
        public void run() {
            // The step is scaled by frameMs so the speed doesn't depend on the refresh rate. For
            // example, at density 2.75 the speed is 80 × 2.75 = 220 px/s, which is 3.52 px per 16
            // ms frame or 1.76 px per 8 ms frame.
            float step = dp(SPEED_DP) * frameMs / 1000f;
            Iterator<TextView> it = items.iterator();
            while (it.hasNext()) {
                TextView item = it.next();
                item.setTranslationX(item.getTranslationX() - step);
                // An item is dropped once its right edge has passed the left edge of the view.
                if (item.getTranslationX() + item.getWidth() < 0) {
                    danmakLayout.removeView(item);
                    it.remove();
                }
            }
            // The loop ends here, and the next add starts it again.
            if (items.isEmpty()) {
                running = false;
            } else {
                handler.postDelayed(this, frameMs);
            }
        }
    };

    public LiveDanmakView(Context context) {
        super(context);
    }

    public LiveDanmakView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_live_danmak;
    }

    @Override
    public void iniView() {
        super.iniView();
        danmakLayout = findViewById(R.id.sim_danmak_view);
    }

    /**
     * Steps the scroll once per frame of the activity's screen.
     */
    public void setUpateRate(Activity activity) {
        float rate = activity.getWindowManager().getDefaultDisplay().getRefreshRate();
        if (rate > 0) {
            // For example, 90 Hz gives round(11.1) = 11 ms. max(1) keeps the delay positive above
            // 2000 Hz, and a rate of 0 leaves the current value.
            frameMs = Math.max(1, Math.round(1000f / rate));
        }
    }

    /**
     * A barrage line; with bg it is drawn on the barrage bubble.
     */
    public void addDamu(String text, boolean bg) {
        add(text, bg);
    }

    /**
     * Someone bought a goods of the live room.
     */
    public void addBuyHint(String name, String goodsName) {
        add(name + " 抢购了 " + goodsName, true);
    }

    /**
     * Someone grabbed a red packet.
     */
    public void addRed(String name) {
        add(name + " 抢到了红包", true);
    }

    public void clear() {
        // Removing the posted frame together with setting running = false lets the next add start
        // a fresh loop.
        handler.removeCallbacks(frame);
        running = false;
        for (TextView item : items) {
            danmakLayout.removeView(item);
        }
        items.clear();
    }

    private void add(String text, boolean bg) {
        TextView item = new TextView(getContext());
        item.setText(text);
        item.setTextColor(Color.WHITE);
        item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        item.setSingleLine(true);
        item.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) dp(8);
        item.setPadding(pad, pad / 4, pad, pad / 4);
        if (bg) {
            item.setBackgroundResource(R.drawable.bg_chat_dm);
        }
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The cast applies to dp(30) before the multiply; for example, density 2.75 and row 2 give
        // 82 × 2 = 164 px.
        lp.topMargin = (int) dp(30) * nextLine;
        nextLine = (nextLine + 1) % LINES;
        item.setTranslationX(getWidth());
        item.setVisibility(View.VISIBLE);
        danmakLayout.addView(item, lp);
        items.add(item);
        if (!running) {
            running = true;
            handler.postDelayed(frame, frameMs);
        }
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        clear();
    }
}
