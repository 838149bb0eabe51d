/*
 * Runs after the storage permission request and opens PictureSelector's gallery for one image, in
 * portrait, with three columns and no camera entry. The picked file passes through
 * QualSanCompressEngine before the result reaches a MultiRoleCallback built with the adapter, item
 * and holder.
 */
package com.daltaro.guoling.main.page_min.qual_new.adapter;

import android.content.pm.ActivityInfo;

import androidx.appcompat.app.MultiRoleCallback;

import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.min_bean.qual.PictureItem;
import com.daltaro.guoling.tools.ImageEngines;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

public final class QualSanPickListener implements OnAppListener.OnViewChangeListener {
    public final QualSanImgAdapter adapter;
    public final BaseViewHolder holder;
    public final PictureItem item;

    public QualSanPickListener(QualSanImgAdapter adapter, BaseViewHolder holder, PictureItem item) {
        this.adapter = adapter;
        this.holder = holder;
        this.item = item;
    }

    /**
     * Neither argument is read, so the picker opens on every call.
     */
    @Override public void onCallback(int code, Object... data) {
        PictureSelector.create(adapter.getContext())
                .openGallery(SelectMimeType.ofImage())            // 只选择图片
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)        //显示方式
                .setMaxSelectNum(1)// 最大图片选择数量
                .setMinSelectNum(1)// 最小选择数量
                .setImageSpanCount(3)// 每行显示个数
                .isDisplayCamera(false)// 是否显示拍照按钮
                .setImageEngine(ImageEngines.getEngine())// 图片加载引擎
                .setCompressEngine(new QualSanCompressEngine())
                .forResult(new MultiRoleCallback(adapter, 5, item,holder));
    }
}
