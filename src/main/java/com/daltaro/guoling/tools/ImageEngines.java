/*
 * Loads pictures through Glide for the picture selector. The same lazily created object also
 * receives the speech recognizer's init code and the payment SDK's result, and only writes both to
 * the debug log. The five static getters all return that one instance.
 */
package com.daltaro.guoling.tools;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.iflytek.cloud.InitListener;
import com.luck.picture.lib.engine.ImageEngine;
import com.talvatia.pay.sdk.FUPayCallBack;

/**
 * Glide as the picture selector's image loader; the same object also serves as the listener of
 * the speech recognizer's start-up and of a Fuiou payment whose outcome the page learns by
 * polling (both are only logged here).
 */
public class ImageEngines implements ImageEngine, InitListener, FUPayCallBack {
    private static ImageEngines instance;

    public static ImageEngines getInstance() {
        // Double-checked: the lock is taken only while no instance exists yet.
        if (instance == null) {
            synchronized (ImageEngines.class) {
                if (instance == null) instance = new ImageEngines();
            }
        }
        return instance;
    }

    public static ImageEngines getImageEngine() {
        return getInstance();
    }

    public static ImageEngines getEngine() {
        return getInstance();
    }

    public static ImageEngines get() {
        return getInstance();
    }

    public static ImageEngines create() {
        return getInstance();
    }

    @Override
    public void loadImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int maxWidth, int maxHeight) {
        // override caps the decoded size at maxWidth by maxHeight pixels.
        Glide.with(context).load(url).override(maxWidth, maxHeight).into(imageView);
    }

    @Override
    public void loadAlbumCover(Context context, String url, ImageView imageView) {
        // Album covers are decoded as bitmaps and cropped to 180 by 180 pixels; grid thumbnails
        // are cropped to 200 by 200.
        Glide.with(context).asBitmap().load(url).override(180, 180).centerCrop().into(imageView);
    }

    @Override
    public void loadGridImage(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).override(200, 200).centerCrop().into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }

    @Override
    public void onInit(int code) {
        // Only the code is logged; a failed start-up is not reported anywhere else here.
        Log.d("ImageEngines", "speech recognizer init: " + code);
    }

    @Override
    public void payResultCallBack(boolean paid, String resultCode, String errorMsg) {
        // All three values are logged and nothing else reacts to them in this class.
        Log.d("ImageEngines", "pay result: " + paid + " code=" + resultCode + " " + errorMsg);
    }
}
