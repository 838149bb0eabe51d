/*
 * Handles taps on the children of an image grid item, all acting on the first entry of the
 * activity's image list. Tapping the image opens a preview popup, tapping the add button asks for
 * storage-read permission and then starts the picker through InvoiceImagePickListener, and tapping
 * clear resets the list.
 */
package com.daltaro.guoling.main.page_min.invoice_manage;

import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.module.goods.pop.ImageFdPop;
import file.ListUtils;

public final class InvoiceImageClickListener implements BaseQuickAdapter.OnItemChildClickListener {

    public final InvoiceEditActivity activity;

    public InvoiceImageClickListener(InvoiceEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        if (view.getId() == R.id.re_prop_img_lyout) {
            // The preview opens only when the list is non-empty and its first entry has a path;
            // otherwise the tap does nothing.
            if (!ListUtils.isEmpty(activity.imgList) && !TextUtils.isEmpty(activity.imgList.get(0).imgPath)) {
                new ImageFdPop(activity, 2, activity.imgList.get(0).imgPath).show();
            }
            return;
        }
        if (view.getId() == R.id.re_prop_add) {
            //加号 图片
            PermissionTools.request(activity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new InvoiceImagePickListener(activity));
            return;
        }
        if (view.getId() == R.id.re_prop_clear) {
            //清除图片
            activity.imgList.clear();
            activity.imgList.add(new XImgsBean(true));
            activity.imgsAdapter.notifyDataSetChanged();
        }
    }
}
