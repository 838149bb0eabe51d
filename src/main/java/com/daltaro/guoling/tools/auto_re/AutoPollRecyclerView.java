/*
 * A RecyclerView that runs scrollTask 15 ms after start(), removes the queued task when a finger
 * goes down, and posts it again when the gesture ends. polling records whether a task is queued,
 * and pendingResume records whether start() has been called. Because of pendingResume, touches
 * made before start() never begin scrolling.
 */
package com.daltaro.guoling.tools.auto_re;

import animation.ActionTask;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

// 自动滚动的RecyclerView，触摸时暂停，松开后恢复
public class AutoPollRecyclerView extends RecyclerView {
    public boolean polling;
    public boolean pendingResume;
    public final ActionTask scrollTask;
    /**
     * Defaults to 2; within this class only setScrollNum changes it.
     */
    public int scrollNum;

    public AutoPollRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.scrollNum = 2;
        this.scrollTask = new ActionTask(this, this);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            // ACTION_DOWN removes the queued scroll, so the list holds still under the finger.
            case 0:
                if (this.polling) {
                    this.polling = false;
                    this.removeCallbacks(this.scrollTask);
                    break;
                }
                break;
            // ACTION_UP, ACTION_CANCEL and ACTION_OUTSIDE all end the gesture, and each restarts
            // scrolling exactly as start() does.
            case 1:
            case 3:
            case 4:
                if (this.pendingResume) {
                    if (this.polling) {
                        this.polling = false;
                        this.removeCallbacks(this.scrollTask);
                    }

                    this.pendingResume = true;
                    this.polling = true;
                    this.postDelayed(this.scrollTask, 15L);
                }
        }

        // The event still reaches normal RecyclerView handling, so manual drags work while
        // scrolling is paused.
        return super.onTouchEvent(event);
    }

    /**
     * Starts the automatic scrolling, and lets a released touch resume it from then on. Any
     * queued scroll is cancelled first, so only one scrollTask is queued.
     */
    public void start() {
        if (this.polling) {
            this.polling = false;
            this.removeCallbacks(this.scrollTask);
        }

        this.pendingResume = true;
        this.polling = true;
        this.postDelayed(this.scrollTask, 15L);
    }

    public void setScrollNum(int num) {
        this.scrollNum = num;
    }
}
