/*
 * Downloads a URL as a bitmap with Glide and, while the activity is still open, hands it to
 * ShareUtils to write into the gallery. An empty URL and a failed load each show a toast.
 */
package com.daltaro.guoling.tools;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/**
 * Saving a picture found by its URL into the phone's gallery.
 */
public class ImageTools {

    public static void saveImage(final Activity activity, String url) {
        // A null activity returns silently, since there is no context to show a toast in.
        if (activity == null) return;
        if (TextUtils.isEmpty(url)) {
            Toast.makeText(activity, "图片数据为空，无法保存", Toast.LENGTH_SHORT).show();
            return;
        }
        // Glide.with ties the load to the activity, and its target callbacks run on the main
        // thread, where showing a toast is allowed.
        Glide.with(activity).asBitmap().load(url).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                // The finishing check stops a load that completes after the page closes from
                // saving or toasting.
                if (!activity.isFinishing()) {
                    ShareUtils.saveBitmapToGallery(activity, resource);
                }
            }

            @Override
            public void onLoadFailed(Drawable errorDrawable) {
                if (!activity.isFinishing()) {
                    Toast.makeText(activity, "图片保存失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onLoadCleared(Drawable placeholder) {
            }
        });
    }
}
