/*
 * Glide target used by GlideImageGetter. When a requested bitmap arrives, it posts an ActionTask
 * built from this target, the code 5 and the bitmap onto the getter's TextView, so that task runs
 * on the view's UI thread queue.
 */
package com.daltaro.guoling.tools;

import android.graphics.Bitmap;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import animation.ActionTask;

public final class BitmapTarget extends SimpleTarget {

    public final GlideImageGetter imageGetter;

    public final StoredBitmapDrawable drawable;

    public BitmapTarget(GlideImageGetter glideImageGetter, StoredBitmapDrawable storedBitmapDrawable) {
        this.imageGetter = glideImageGetter;
        this.drawable = storedBitmapDrawable;
    }

    public final void onResourceReady(Object obj, Transition transition) {
        Bitmap bitmap = (Bitmap) obj;
        this.imageGetter.textView.post(new ActionTask(this, 5, bitmap));
    }
}
