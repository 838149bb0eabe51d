/*
 * Handles debounced clicks in two ways, chosen by mode. With a VoucherImgActivity owner it uploads
 * the first selected image, and with an OrderGroupFragment owner it unchecks every order and
 * resets the selected count. The owner is held as an Object and cast per mode, so the mode and the
 * owner's type must match or the cast throws.
 */
package com.daltaro.guoling.module.order.fragment;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.mod_bean.UpImgsBean;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;
import file.ListUtils;

import java.io.File;

public final class VoucherClickListener extends DebouncedClickListener {
    // 0: upload the selected voucher image; otherwise: clear the order selection
    public final int mode;
    public final Object owner;

    public VoucherClickListener( Object obj, int i) {
        this.mode = i;
        this.owner = obj;
    }

    @Override
    public final void onNoDoubleClick( View view) {
        switch (this.mode) {
            case 0:
                VoucherImgActivity voucherImgActivity = (VoucherImgActivity) this.owner;
                // Rejects both an empty image list and a first item whose imgPath is empty,
                // showing a toast instead of uploading.
                if (ListUtils.isEmpty(voucherImgActivity.imageItems) || TextUtils.isEmpty(((UpImgsBean) voucherImgActivity.imageItems.get(0)).imgPath)) {
                    ToastUtils.show("请选择图片");
                    return;
                }
                String path = ((UpImgsBean) voucherImgActivity.imageItems.get(0)).imgPath;
                voucherImgActivity.showLoadingView();
                // Only the first image is uploaded, after the loading view is shown.
                // VoucherCheckCallback receives the activity.
                CommonApi.buildUpImgApi(new File(path), 5).submit(new VoucherCheckCallback(voucherImgActivity));
                return;

            default:
                // Unchecks all orders, then sets the count text to "0" directly instead of
                // recounting.
                for (int i2 = 0; i2 < ((OrderGroupFragment) this.owner).orders.size(); i2++) {
                    ((OrderItem) ((OrderGroupFragment) this.owner).orders.get(i2)).setCheck(false);
                }
                ((OrderGroupFragment) this.owner).numText.setText("0");
                ((OrderGroupFragment) this.owner).adapter.notifyDataSetChanged();
                return;
        }
    }
}
