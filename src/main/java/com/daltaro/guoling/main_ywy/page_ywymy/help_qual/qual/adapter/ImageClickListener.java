/*
 * Handles taps on the two views of one qualification image cell: action 0 is the image itself and
 * any other action is the delete button. Outside edit mode, an image tap previews the cell's url
 * in ImageFdPop and a delete tap does nothing. In edit mode, an image tap asks for read-storage
 * permission and hands the same adapter, item and holder to PickerPermissionListener, which opens
 * the picker. QualImgAdapter builds a new instance of this class for each view on every bind.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class ImageClickListener extends DebouncedClickListener {
    /**
     * 0 selects the image-tap branch; every other value falls into the delete branch.
     */
    public final int action;
    public final QualImgAdapter adapter;
    public final PictureYwyItem item;
    public final BaseViewHolder holder;

    public ImageClickListener(final QualImgAdapter adapter, final PictureYwyItem item, final BaseViewHolder holder, final int action) {
        super();
        this.action = action;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public final void onNoDoubleClick(final View view) {
        final QualImgAdapter adapter = this.adapter;
        final BaseViewHolder holder = this.holder;
        final PictureYwyItem item = this.item;
        switch (this.action) {
            case 0: {
                if (!item.isEdit) {
                    // A cell with no uploaded URL has nothing to preview, so the tap is ignored.
                    if (TextUtils.isEmpty((CharSequence)item.url)) {
                        return;
                    }
                    new ImageFdPop(QualImgAdapter.contextOf(adapter), 2, new Object[] { item.url }).show();
                    return;
                }
                else {
                    // The picker opens only through the permission callback, so this click itself
                    // never touches the item.
                    PermissionTools.request((FragmentActivity)adapter.getContext(), new String[] { "android.permission.READ_EXTERNAL_STORAGE" }, new PickerPermissionListener(adapter, item, holder));
                    return;
                }
            }
            default: {
                if (!item.isEdit) {
                    return;
                }
                // Clearing the URL and bd_url and rebinding the row hides the delete button again,
                // because convert shows it only when url or bd_url is non-empty; clearing bd_url
                // drops a pending upload with it.
                item.url = "";
                item.bd_url = "";
                adapter.notifyItemChanged(holder.getLayoutPosition(), false);
            }
        }
    }
}
