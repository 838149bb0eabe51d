/*
 * ImageView that shows the wheel disc and holds the spin settings that setConfig can override.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.content.Context;
import android.widget.ImageView;

import prize.PrizeDrawCallback;

/**
 * The turning disc of the prize wheel. A spin animates its rotation; currentAngle and
 * lastPosition remember where the last spin stopped, so the next one starts from there.
 */
public class WheelSurfPanView extends ImageView {
    /** Full turns a spin makes before it stops. */
    public int rounds = 4;
    /** Degrees one prize slot covers. */
    public float itemAngle = 360f;
    /** Milliseconds a spin spends per slot. */
    public long itemDuration = 130;
    /**
     * Rotation in degrees at which the last spin stopped.
     */
    public float currentAngle;
    /** Slot (1-based) the last spin stopped on; 0 before the first spin. */
    public int lastPosition;
    public PrizeDrawCallback listener;

    public WheelSurfPanView(Context context) {
        super(context);
        // FIT_CENTER keeps the whole disc image visible without distortion.
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setConfig(WheelConfigBuilder config) {
        // The circle is split evenly, so 8 prizes give 360 / 8 = 45 degrees each; a count of 0 or
        // less keeps the current angle, so the division never runs with zero.
        if (config.awardNum > 0) itemAngle = 360f / config.awardNum;
        if (config.sliceCount > 0) rounds = config.sliceCount;
        if (config.size > 0) itemDuration = config.size;
        // A null bitmap leaves whatever image the disc already shows.
        if (config.bitmap != null) setImageBitmap(config.bitmap);
    }
}
