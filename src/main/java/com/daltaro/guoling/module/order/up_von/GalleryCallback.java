/*
 * Opens the PictureSelector gallery for the voucher screen so the user can pick images, in
 * portrait, three per row and with no camera tile. The picked images are compressed through
 * LubanCompressEngine, and the result goes to an AnimationBuilder bound to the activity.
 */
package com.daltaro.guoling.module.order.up_von;

import android.content.pm.ActivityInfo;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageEngines;
import app.map.AnimationBuilder;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class GalleryCallback implements OnAppListener.OnViewChangeListener {
    public final UpVoncherActivity activity;

    public GalleryCallback(UpVoncherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onCallback(int i, Object... obj) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(3-(activity.imageList.size()-1))
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngines.getImageEngine())
                .setCompressEngine(new LubanCompressEngine())
                .forResult(new AnimationBuilder(activity,9));
    }
}
