/*
 * Mutable settings object that the caller fills and WheelSurfPanView.setConfig reads once; a field
 * left at 0 or null keeps the disc's default value.
 */
package com.daltaro.guoling.main.page_home.wheel.view;

import android.graphics.Bitmap;

/**
 * Setup of the prize wheel handed to WheelSurfView.setConfig: type 2 draws the wheel from bitmap;
 * awardNum is the number of prize slots, sliceCount the full turns a spin makes before it stops,
 * size the milliseconds a spin spends per slot.
 */
public class WheelConfigBuilder {
    public int type;
    public int awardNum;
    public int sliceCount;
    public int size;
    public Bitmap bitmap;
}
