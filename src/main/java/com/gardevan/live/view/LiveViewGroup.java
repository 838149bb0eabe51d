/*
 * Template base for the live views: whichever constructor runs calls init, which inflates the
 * subclass's layout into this frame and then calls the hooks iniView and iniClick. Because the
 * hooks run inside the super constructor, a subclass must find its views in iniView and store them
 * in fields that have no initializers. Subclasses send events through getListener() without
 * checking whether a listener is set.
 */
package com.gardevan.live.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.gardevan.live.tools.OnLiveListener;

/**
 * Base frame of the live module's player views: inflates getLayoutId() into itself, then runs
 * iniView() and iniClick(). Player events go to the listener set with
 * setOnLiveViewChangeListener().
 */
public abstract class LiveViewGroup extends FrameLayout {

    private OnLiveListener.OnLiveViewChangeListener liveViewChangeListener;

    public LiveViewGroup(Context context) {
        super(context);
        init(context);
    }

    public LiveViewGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public LiveViewGroup(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public LiveViewGroup(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    /**
     * Runs in the constructors, so subclass fields with initializers still hold their defaults
     * while iniView() and iniClick() run.
     */
    private void init(Context context) {
        // The inflated layout is attached to this frame.
        LayoutInflater.from(context).inflate(getLayoutId(), this);
        iniView();
        iniClick();
    }

    /**
     * Called from the constructor, so it must return a constant rather than a field's value.
     */
    public abstract int getLayoutId();

    public void iniView() {
    }

    public void iniClick() {
    }

    public void setOnLiveViewChangeListener(OnLiveListener.OnLiveViewChangeListener l) {
        // Replaces any earlier listener, and null returns to the no-op.
        this.liveViewChangeListener = l;
    }

    /**
     * Never null: without a listener a new no-op one is returned.
     */
    public OnLiveListener.OnLiveViewChangeListener getListener() {
        if (liveViewChangeListener == null) {
            return new OnLiveListener.OnLiveViewChangeListener() {
                @Override
                public void onLiveCallback(int type, Object... objects) {
                }
            };
        }
        return liveViewChangeListener;
    }
}
