/*
 * Handles taps in VoucherImgActivity's image list. The add and image cells request read-storage
 * permission and pass a GalleryOpenListener as the callback that opens the picker. The clear cell
 * replaces the image list with one empty UpImgsBean, shows loading and calls uploadVoucher with an
 * empty path and the activity's orderId.
 */
package com.daltaro.guoling.module.order.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.bean.mod_bean.UpImgsBean;

public final class VoucherImgClickListener implements BaseQuickAdapter.OnItemChildClickListener {
    public final VoucherImgActivity activity;

    public VoucherImgClickListener( VoucherImgActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
        switch (view.getId()) {
            case R.id.re_prop_add:
            case R.id.re_prop_img_lyout:
                VoucherImgActivity voucherImgActivity = this.activity;
                PermissionTools.request(voucherImgActivity, new String[]{"android.permission.READ_EXTERNAL_STORAGE"}, new GalleryOpenListener(voucherImgActivity));
                return;
            case R.id.re_prop_clear:
                // Clearing and then adding leaves exactly one item, so imageItems.get(0) in
                // VoucherClickListener still succeeds and reaches its empty-path check.
                this.activity.imageItems.clear();
                this.activity.imageItems.add(new UpImgsBean());
                this.activity.showLoadingView();
                VoucherImgActivity.uploadVoucher( this.activity, "", this.activity.orderId);
                return;

            default:
                return;
        }
    }
}
