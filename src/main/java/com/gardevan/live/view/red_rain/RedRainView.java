/*
 * Runs the red-packet game with one main-thread handler and two repeating runnables. drop adds a
 * packet every DROP_MS at a random horizontal spot and animates it down. tick counts the seconds
 * down once a second in timeView. A tapped packet stops, counts and is removed 400 ms later, while
 * an untapped one is removed when its fall ends. Every exit goes through stop(), which cancels all
 * posts and animations, removes all children and hides the view.
 */
package com.gardevan.live.view.red_rain;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.gardevan.live.R;
import com.gardevan.live.tools.OnRedListener;

import java.util.Random;

/**
 * The red-packet rain: startRedTime(seconds) lets packets fall for that many seconds; each packet
 * tapped counts once and bursts. When the time is up the rain hides and reports 101 with the number
 * of packets grabbed. quit_imm() and quit2() stop it without a report.
 */
public class RedRainView extends FrameLayout {

    /** A new packet starts falling this often. */
    private static final long DROP_MS = 400;
    /** Time a packet takes from the top to the bottom edge. */
    private static final long FALL_MS = 3000;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Random random = new Random();
    private OnRedListener.OnRedMsgListener listener;
    private TextView timeView;
    private boolean isShow;
    /**
     * Counts taps since the last prepare(). stop() nulls timeView, so every new rain goes through
     * prepare() and starts from 0, but a startRedTime call during a running rain keeps the count.
     */
    private int count;
    private int seconds;

    private final Runnable drop = new Runnable() {
        @Override
        public void run() {
            dropPacket();
            // Reposts itself with no end until stop() or prepare() removes it; for example, a 10 s
            // rain drops about 25 packets.
            handler.postDelayed(this, DROP_MS);
        }
    };

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            // For example, with time 3, the ticks at 1 s and 2 s show "2s" and "1s", and the tick
            // at 3 s ends the rain. A time of 0 or less ends the rain at the first tick.
            seconds--;
            if (seconds <= 0) {
                // stop() runs before the report, so the listener may start a new rain from the
                // callback without stop() cancelling it.
                stop();
                if (listener != null) {
                    listener.onRedCallback(101, count);
                }
                return;
            }
            timeView.setText(seconds + "s");
            handler.postDelayed(this, 1000);
        }
    };

    public RedRainView(Context context) {
        super(context);
    }

    public RedRainView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnRedMsgListener(OnRedListener.OnRedMsgListener l) {
        this.listener = l;
    }

    public boolean getIsShow() {
        return isShow;
    }

    /**
     * Clears what a former rain left and resets the count.
     */
    public void prepare() {
        handler.removeCallbacksAndMessages(null);
        removeAllViews();
        count = 0;
        timeView = new TextView(getContext());
        timeView.setTextColor(Color.WHITE);
        timeView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        timeView.setGravity(Gravity.CENTER);
        // below the room's title bar
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (64 * getResources().getDisplayMetrics().density);
        addView(timeView, lp);
    }

    public void startRedTime(int time) {
        if (timeView == null) {
            prepare();
        }
        seconds = time;
        isShow = true;
        setVisibility(VISIBLE);
        timeView.setText(seconds + "s");
        // Removing both first keeps a repeated call from running two loops. The first packet drops
        // at once, and the first tick comes after 1 s.
        handler.removeCallbacks(drop);
        handler.removeCallbacks(tick);
        handler.post(drop);
        handler.postDelayed(tick, 1000);
    }

    /** Stops at once (the app went to the background); nothing is reported. */
    public void quit_imm() {
        stop();
    }

    /** Stops when the live room closes; nothing is reported. */
    public void quit2() {
        stop();
        // Later rains report nothing until a listener is set again.
        listener = null;
    }

    private void stop() {
        handler.removeCallbacksAndMessages(null);
        // A cancelled animation skips its end action, so no removeView fires after the children
        // are gone.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).animate().cancel();
        }
        removeAllViews();
        timeView = null;
        isShow = false;
        setVisibility(GONE);
    }

    private void dropPacket() {
        final ImageView packet = new ImageView(getContext());
        packet.setImageResource(R.drawable.icon_red_guan);
        int size = (int) (60 * getResources().getDisplayMetrics().density);
        LayoutParams lp = new LayoutParams(size, size);
        // For example, width 1080 and size 165 give a margin from 0 to 914. max(1) keeps nextInt's
        // bound positive when the view is narrower than a packet or not yet laid out.
        lp.leftMargin = random.nextInt(Math.max(1, getWidth() - size));
        packet.setTranslationY(-size);
        addView(packet, lp);
        packet.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is removed first, so a second tap on the bursting packet doesn't
                // count again.
                packet.setOnClickListener(null);
                // Cancelling skips the fall's end action, so the delayed post below does the
                // removal.
                packet.animate().cancel();
                count++;
                packet.setImageResource(R.drawable.red_boom);
                if (packet.getDrawable() instanceof AnimationDrawable) {
                    ((AnimationDrawable) packet.getDrawable()).start();
                }
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        removeView(packet);
                    }
                }, 400);
            }
        });
        // The packet moves from just above the top to translation getHeight(), so it fully leaves
        // the bottom edge, at constant speed, before being removed.
        packet.animate().translationY(getHeight()).setDuration(FALL_MS).setInterpolator(new LinearInterpolator())
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        removeView(packet);
                    }
                }).start();
    }
}
