/*
 * Glide target that waits for the wheel image to load. It then builds a wheel configuration from
 * the bitmap and the activity's award count and pushes it to the activity's surface view. Clearing
 * the load does nothing.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltaro.guoling.main.page_home.wheel.view.WheelConfigBuilder;

/**
 * 加载轮盘图片后设置轮盘配置
 */
public final class WheelBitmapTarget extends CustomTarget {

    public final WheelActivity.HttpDrawCallback task;

    public WheelBitmapTarget(WheelActivity.HttpDrawCallback task) {
        this.task = task;
    }

    @Override
    public final void onResourceReady(Object resource, Transition transition) {
        // The cast requires the loaded resource to be a Bitmap; any other type throws
        // ClassCastException.
        Bitmap bitmap = (Bitmap) resource;
        WheelConfigBuilder builder = new WheelConfigBuilder();
        builder.type = 2;
        builder.awardNum = task.activity.awardNum;
        // The type, slice count and size are fixed values; only the award count and bitmap vary
        // per load.
        builder.sliceCount = 4;
        builder.size = 130;
        builder.bitmap = bitmap;
        task.activity.surfView.setConfig(builder);
    }

    @Override
    public final void onLoadCleared(Drawable placeholder) {

    }
}
