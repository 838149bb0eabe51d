/*
 * Opens the image picker for one qualification picture slot when it is run as a callback, here as
 * the listener handed to a storage permission request. The picker is set up for exactly one image,
 * in portrait, with three thumbnails per row and no camera entry. Picks are compressed through
 * LubanCompressEngine. The result goes to a MultiRoleCallback built from the same adapter, item
 * and holder, so the picture reaches the slot that was tapped.
 */
package com.daltaro.guoling.main.page_min.qual.adapter;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.MultiRoleCallback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class GalleryOpenListener implements OnAppListener.OnViewChangeListener {

    /**
     * Supplies the Context for the picker and is passed on to the result callback together with
     * item and holder.
     */
    public final QualImgAdapter adapter;
    public final BaseViewHolder holder;
    public final PictureItem item;

    public GalleryOpenListener(QualImgAdapter adapter, BaseViewHolder holder, PictureItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    @Override
    public final void onCallback(int function, Object... args) {
        // The function code and args are not read, so every call opens the same single-image
        // picker.
        PictureSelector.create(adapter.getContext())
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)     // 竖屏
                .setMaxSelectNum(1)                                                  // 最大图片选择数量
                .setMinSelectNum(1)                                                  // 最小选择数量
                .setImageSpanCount(3)                                              // 每行显示个数
                .isDisplayCamera(false)                                              // 是否显示拍照按钮
                .setImageEngine(ImageEngines.getImageEngine())                       // 图片加载引擎
                .setCompressEngine(new LubanCompressEngine())                        // 图片压缩
                .forResult(new MultiRoleCallback(adapter, 4, item, holder));
    }
}
