/*
 * Binds the grid of qualification images, one PictureYwyItem per cell, where url is an uploaded
 * image and bd_url is a local file still waiting for upload. Each bind loads url into the image
 * view, and if bd_url is set it shows the loading view and uploads that file. The upload reply
 * stores the first returned URL into url, clears bd_url and rebinds the row, so the loading view
 * goes away. Image and delete taps go to ImageClickListener, and picking starts in
 * openImagePicker, whose result goes to MultiRoleCallback together with the item and holder it
 * belongs to.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.adapter;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.appcompat.app.MultiRoleCallback;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.ywy.qual_ywy.PictureYwyItem;
import com.daltaro.guoling.tools.ImageEngines;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import log.ToastUtils;

public final class QualImgAdapter extends BaseQuickAdapter {

    /**
     * 获取上下文
     */
    public static Context contextOf(QualImgAdapter adapter) {
        return adapter.mContext;
    }

    public QualImgAdapter(ArrayList<PictureYwyItem> items) {
        super(R.layout.item_qualification_grid, items);
    }

    /**
     * Opens the gallery for exactly one image, with a camera tile and three columns, compressed
     * through LubanCompressEngine.
     */
    public final void openImagePicker(BaseViewHolder helper, PictureYwyItem it) {

        PictureSelector.create(mContext)
                .openGallery(SelectMimeType.ofImage())
                .setRequestedOrientation(Configuration.ORIENTATION_PORTRAIT)
                .setMaxSelectNum(1)
                .setMinSelectNum(1)
                .setImageSpanCount(3)
                .isDisplayCamera(true)
                .setImageEngine(ImageEngines.getImageEngine())

                .setCompressEngine(new LubanCompressEngine())//圖片壓縮

                .forResult(new MultiRoleCallback(this, 7, it, helper));

    }


    @Override
    public final void convert(BaseViewHolder helper, Object ob) {
        PictureYwyItem item = (PictureYwyItem) ob;
        helper.addOnClickListener(R.id.qul_img_img, R.id.qul_img_del);
        ImageLoader.loadQualificationImage(((ImageView) helper.getView(R.id.qul_img_img)), item.url);

        // The upload is started from inside convert, so each bind of a row whose bd_url is still
        // non-empty submits the file again.
        if (!TextUtils.isEmpty(item.bd_url)) {
            LogUtils.e(item.bd_url);
            helper.setGone(R.id.qul_img_loading, true);
            CommonApi.buildUpYwyImgApi(new File(item.bd_url)).submit(new RequestBack<ResponseData<List<String>>>() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(ResponseData<List<String>> it) {
                    if (it.getCode() == 200) {
                        // Only the first returned URL is used; this assumes a 200 reply carries a
                        // non-empty list. A cell deleted while its upload was out (bd_url already
                        // cleared) stays empty.
                        if (!TextUtils.isEmpty(item.bd_url)) {
                            item.url = it.getContent().get(0);
                        }
                    } else {
                        ToastUtils.show(it.getMessage());
                    }
                    // Clearing bd_url before the rebind keeps the next convert from uploading the
                    // same file again and hides the loading view.
                    item.bd_url = "";
                    notifyItemChanged(helper.getLayoutPosition(), false);
                }

                @Override
                public void onFailed(ERR e) {
                    // A failed upload drops the local file and leaves url unchanged, so the cell
                    // goes back to its previous image, or to empty.
                    item.bd_url = "";
                    notifyItemChanged(helper.getLayoutPosition(), false);
                }
            });
        } else {
            helper.setGone(R.id.qul_img_loading, false);
        }

        // Delete is offered only in edit mode, and only when the cell holds an uploaded image or a
        // pending one.
        if (item.isEdit && (!TextUtils.isEmpty(item.url) || !TextUtils.isEmpty(item.bd_url))) {
            helper.setGone(R.id.qul_img_del, true);
        } else {
            helper.setGone(R.id.qul_img_del, false);
        }
        // The listeners are rebuilt on every bind so that they always capture this row's current
        // item and holder.
        helper.getView(R.id.qul_img_img).setOnClickListener(new ImageClickListener(this, item, helper, 0));
        helper.getView(R.id.qul_img_del).setOnClickListener(new ImageClickListener(this, item, helper, 1));
    }
}
