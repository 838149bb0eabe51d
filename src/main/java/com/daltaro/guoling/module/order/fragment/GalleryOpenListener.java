/*
 * Opens the PictureSelector image gallery for VoucherImgActivity when its callback fires, and is
 * passed as the callback of the storage-permission request in VoucherImgClickListener. Picked
 * images are compressed through LubanCompressEngine, and the result goes to a
 * KeyboardStateListener bound to the same activity.
 */
package com.daltaro.guoling.module.order.fragment;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import app.map.KeyboardStateListener;

public final class GalleryOpenListener implements OnAppListener.OnViewChangeListener {
    public final VoucherImgActivity activity;

    public GalleryOpenListener(VoucherImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int i, Object... objArr) {
        // Min and max selection are both 1, so exactly one image comes back.
        // setRequestedOrientation(1) is the portrait orientation constant, there is no camera
        // tile, and the callback's own arguments are ignored.
        PictureSelector.create(activity).openGallery(SelectMimeType.ofImage()).setRequestedOrientation(1).setMaxSelectNum(1).setMinSelectNum(1).setImageSpanCount(3).isDisplayCamera(false).setImageEngine(ImageEngines.create()).setCompressEngine(new LubanCompressEngine()).forResult(new KeyboardStateListener(activity, 9));
    }


}
