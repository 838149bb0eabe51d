/*
 * Builds the prize wheel in code as a full-size disc view with a centred start button on top. A
 * tap on the button asks the rotate listener to start a draw. setRotateListener hands the same
 * callback to the disc, which reads it when a spin ends to report the result. setConfig passes
 * straight through to the disc.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;

import prize.PrizeDrawCallback;

/**
 * Prize wheel: the turning disc (panView) with a start button in its centre; a tap on the button
 * asks the rotate listener to start a draw.
 */
public class WheelSurfView extends FrameLayout {
    public WheelSurfPanView panView;
    public TextView goButton;
    public PrizeDrawCallback rotateListener;

    public WheelSurfView(Context context) {
        super(context);
        init(context);
    }

    public WheelSurfView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        panView = new WheelSurfPanView(context);
        // The disc is added first so that the button, added after it, is drawn on top.
        addView(panView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        goButton = new TextView(context);
        goButton.setText(R.string.wheel_go);
        addView(goButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        goButton.setOnClickListener(v -> {
            // A tap made before any listener is set does nothing.
            if (rotateListener != null) rotateListener.startDraw();
        });
    }

    public void setConfig(WheelConfigBuilder config) {
        panView.setConfig(config);
    }

    public void setRotateListener(PrizeDrawCallback listener) {
        this.rotateListener = listener;
        // The same callback is stored on the disc, which reads it when a spin ends; if
        // panView.listener were set separately, the start and the result could go to different
        // receivers.
        panView.listener = listener;
    }
}
