/*
 * Opens the image picker for images only, in portrait and without a camera tile. It compresses the
 * picks with LubanCompressEngine and delivers them to DemandSelectCallback for the activity.
 */
package com.daltaro.guoling.main.page_min.demand;

import android.content.pm.ActivityInfo;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class DemandGalleryListener implements OnAppListener.OnViewChangeListener {

    public final DemandAddActivity activity;

    public DemandGalleryListener(DemandAddActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int i, Object... o) {
        // Counting one entry as the placeholder, the limit leaves room for three images: with only
        // the placeholder (size 1) up to 3 may be picked, and with two images (size 3) only 1.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(3 - (activity.images.size() - 1)).setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngines.getEngine())
                .setCompressEngine(new LubanCompressEngine())
                .forResult(new DemandSelectCallback(activity));
    }
}
