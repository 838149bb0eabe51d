/*
 * One listener class serves three buttons, branching on the mode fixed at construction. Mode 0
 * validates the form and starts the image upload, mode 1 opens DakaUserActivity for a result, and
 * any other value re-centres the map on the current location. Debouncing comes from
 * DebouncedClickListener, so the work is done in onNoDoubleClick.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.xxbase.XXImageUploadHelper;
import com.daltaro.guoling.bean.ywy.PostDaka;
import com.daltaro.guoling.main_ywy.page_ywymy.daka_ywy.daka_client.DakaUserActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;

import file.ListUtils;
import log.ToastUtils;

public final class DakaClickListener extends DebouncedClickListener {
    public final int mode;
    public final DakaActivity activity;

    public DakaClickListener(DakaActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (mode) {
            case 0: {
                //获取数据
                String address = activity.addressText.getText().toString();
                String lon = activity.longitudeText.getText().toString();
                String lat = activity.latitudeText.getText().toString();
                String remark = activity.contentEdit.getText().toString();

                // Checks run in order and stop at the first failure: customer first, then a
                // location with a non-empty address, then at least one image.
                if (activity.selectedClient == null) {
                    ToastUtils.show("请选择上报客户");
                } else if (activity.location == null || TextUtils.isEmpty(activity.location.getAddress())) {
                    ToastUtils.show("暂无位置信息，请等待定位成功");
                } else if (ListUtils.isEmpty(activity.imageSelectView.getImagePathList())) {
                    ToastUtils.show("请上传相关图片");
                } else {
                    final PostDaka daka = new PostDaka();
                    // Address and coordinates come from the stored AMapLocation rather than from
                    // the on-screen texts, so a longitude of 116.39712834 is sent in full while
                    // the text shows 116.397128.
                    daka.address = activity.location.getAddress();
                    daka.lon = String.valueOf(activity.location.getLongitude());
                    daka.lat = String.valueOf(activity.location.getLatitude());
                    daka.remark = activity.contentEdit.getText().toString();
                    daka.user_id = activity.selectedClient.id;
                    //上传图片数据
                    activity.showLoadingView();
                    XXImageUploadHelper.uploadSingle(activity.imageSelectView.getImagePathList(), new DakaUploadListener(activity, daka));
                }
            }
            break;
            case 1: {
                Intent intent = new Intent(activity, DakaUserActivity.class);
                // 101 must match the request code checked in DakaActivity.onActivityResult, or the
                // chosen customer is ignored.
                activity.startActivityForResult(intent, 101);
            }
            break;
            default: {
                // Reached by mode 2, the address refresh button.
                activity.mapView.moveToCurrentLocation();
                ToastUtils.show("正在刷新当前位置...");
            }
            break;
        }
    }
}
