/*
 * Runs once PermissionTools reports back on the storage permission request made by an image tap,
 * and opens the image picker for the cell that was tapped, identified by the adapter, item and
 * holder captured at click time.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;

public final class PickerPermissionListener implements OnAppListener.OnViewChangeListener {
    public final QualImgAdapter adapter;
    public final BaseViewHolder holder;
    public final PictureYwyItem item;

    public PickerPermissionListener(final QualImgAdapter adapter, final PictureYwyItem item, final BaseViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCallback(final int action, final Object... params) {
        // The action code and params are ignored, so the picker opens on any callback this
        // listener receives.
        this.adapter.openImagePicker(this.holder, this.item);
    }
}
