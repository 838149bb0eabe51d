/*
 * Handles taps on a picture slot: mode 0 is the image and any other mode is the delete button. On
 * an editable slot, tapping the image asks for storage read permission and then hands control to
 * QualSanPickListener to pick a replacement. On a read-only slot, the tap opens a preview of the
 * uploaded URL. Delete acts only on editable slots.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class QualSanImgClickListener extends DebouncedClickListener {
    public final int mode;
    public final QualSanImgAdapter adapter;
    public final PictureItem item;
    public final BaseViewHolder holder;

    public QualSanImgClickListener(QualSanImgAdapter adapter, PictureItem item, BaseViewHolder holder, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override public void onNoDoubleClick(View view) {
        QualSanImgAdapter adapter = this.adapter;
        BaseViewHolder holder = this.holder;
        PictureItem item = this.item;
        switch (mode) {
            case 0:
                if(item.isEdit){
                    PermissionTools.request((FragmentActivity) adapter.getContext(), new String[]{android.Manifest.permission.READ_EXTERNAL_STORAGE}, new QualSanPickListener(adapter, holder, item));
                }else{
                    // A read-only slot without a URL ignores the tap, so an empty slot never opens
                    // a preview.
                    if(!TextUtils.isEmpty(item.url)){
                        new ImageFdPop(adapter.getContext(),2, new Object[]{item.url}).show();
                    }
                }
                break;
            default:
                if(item.isEdit){
                    // Deleting only clears the URL and a pending bd_url, which drops an upload
                    // still out; the server copy is left alone, and submission skips the empty URL.
                    item.url = "";
                    item.bd_url = "";
                    // The redraw hides the delete button, since the slot now holds neither a URL
                    // nor a pending file.
                    adapter.notifyItemChanged(holder.getLayoutPosition(),false);
                }
                break;
        }

    }
}
