/*
 * Glide target that forwards a loaded bitmap to an OnViewChangeListener as onCallback(100,
 * bitmap); the cast assumes the request was built with asBitmap.
 */
package com.daltaro.guoling.tools;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.daltaro.guoling.base.OnAppListener;

public class CallbackBitmapTarget extends SimpleTarget {
    public final OnAppListener.OnViewChangeListener listener;

    public CallbackBitmapTarget(OnAppListener.OnViewChangeListener onViewChangeListener) {
        this.listener = onViewChangeListener;
    }

    public final void onResourceReady(Object obj, Transition transition) {
        listener.onCallback(100, (Bitmap) obj);
    }
}
