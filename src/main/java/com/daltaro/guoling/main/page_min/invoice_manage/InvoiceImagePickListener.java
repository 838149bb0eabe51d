/*
 * Runs once storage permission has been requested, opening the gallery so that exactly one image
 * can be picked. The picker shows three columns in portrait, leaves out the camera tile and
 * compresses the result with LubanCompressEngine. The result is delivered through a TaggedWrapper
 * built from the activity and the value 7.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.content.pm.ActivityInfo;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.tagged.TaggedWrapper;

public final class InvoiceImagePickListener implements OnAppListener.OnViewChangeListener {

    public final InvoiceEditActivity activity;

    public InvoiceImagePickListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int type, Object... value) {
        PictureSelector.create(activity)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(false)
                .setImageEngine(ImageEngines.get())
                .setCompressEngine(new LubanCompressEngine())
                .forResult(new TaggedWrapper(activity, 7));
    }
}
