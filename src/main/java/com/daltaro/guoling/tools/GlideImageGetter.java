/*
 * Html.ImageGetter that returns an empty StoredBitmapDrawable at once. It asks Glide to load the
 * source as a bitmap into a BitmapTarget holding that drawable. textView must be set before
 * getDrawable runs.
 */
package com.daltaro.guoling.tools;

import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import com.bumptech.glide.Glide;

public final class GlideImageGetter implements Html.ImageGetter {
    public TextView textView;

    public final Drawable getDrawable(String str) {
        StoredBitmapDrawable storedBitmapDrawable = new StoredBitmapDrawable();
        Glide.with(this.textView.getContext()).asBitmap().load((Object) str).into(new BitmapTarget(this, storedBitmapDrawable));
        return storedBitmapDrawable;
    }
}
