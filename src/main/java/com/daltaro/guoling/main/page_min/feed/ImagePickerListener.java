/*
 * Callback passed to PermissionTools.request for the add tile. It opens the image gallery in
 * portrait with three columns and no camera tile, compresses through LubanCompressEngine, and
 * sends the results to ImagePickResultListener.
 */
package com.daltaro.guoling.main.page_min.feed;

import android.content.pm.ActivityInfo;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class ImagePickerListener implements OnAppListener.OnViewChangeListener {
    private final NewFeedbackActivity activity;

    public ImagePickerListener(NewFeedbackActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int code, Object... params) {
        final NewFeedbackActivity _this = this.activity;
        // The maximum is 3 minus the number of images, assuming one placeholder is in the list.
        // Example: one image plus the placeholder is size 2, so up to 2 more can be picked.
        PictureSelector.create(_this).openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(3 - (_this.images.size() - 1))
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngines.getInstance())
                .setCompressEngine(new LubanCompressEngine())
                .forResult(new ImagePickResultListener(_this));
    }
}
