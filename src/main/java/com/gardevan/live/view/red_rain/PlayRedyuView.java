/*
 * Inflates a layout that holds the RedRainView, stores that view in iniView, and passes the
 * listener and access through to it.
 */
package com.gardevan.live.view.red_rain;

import android.content.Context;
import android.util.AttributeSet;

import com.gardevan.live.R;
import com.gardevan.live.tools.OnRedListener;
import com.gardevan.live.view.LiveViewGroup;

/**
 * Red-packet rain layer of the live room; the rain itself is the RedRainView inside it, which
 * reports to the listener set here.
 */
public class PlayRedyuView extends LiveViewGroup {

    /**
     * No initializer, since iniView assigns it inside the super constructor.
     */
    private RedRainView redView;

    public PlayRedyuView(Context context) {
        super(context);
    }

    public PlayRedyuView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_play_redyu;
    }

    @Override
    public void iniView() {
        super.iniView();
        redView = findViewById(R.id.redView);
    }

    public RedRainView getRedView() {
        return redView;
    }

    public void setOnRedMsgListener(OnRedListener.OnRedMsgListener l) {
        // The listener is kept on the RedRainView, which drops it in quit2(), so it has to be set
        // again for the next room.
        redView.setOnRedMsgListener(l);
    }
}
