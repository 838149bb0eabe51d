/*
 * Submits the voucher in two requests when the confirm button is clicked, with debouncing from
 * DebouncedClickListener. It first posts every picked image file as a multipart upload. On
 * success, the returned strings, the activity's orderId and the remark text go to
 * face_upOrderImage, which saves the voucher and closes the screen on code 200. The loading view
 * shown before the first request is hidden on upload error or when the second request ends.
 */
package com.daltaro.guoling.module.order.up_von;

import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.min_bean.XImgsBean;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import log.ToastUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class UploadClickListener extends DebouncedClickListener {

    public final UpVoncherActivity activity;

    public UploadClickListener(UpVoncherActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNoDoubleClick(View v) {

        ArrayList<File> fileList = new ArrayList<>();
        for (int i = 0; i < activity.imageList.size(); i++) {
            // Entries with an empty imgPath carry no file and are left out of the upload.
            if (!TextUtils.isEmpty(((XImgsBean)activity.imageList.get(i)).imgPath))
                fileList.add(new File(((XImgsBean)activity.imageList.get(i)).imgPath));
        }
        //先上传图片
        activity.showLoadingView();
        HttpParams params = new HttpParams();
        params.put("type", 2);
        // All files go as repeated parts under the same image[] field.
        params.putFileParams("image[]", fileList);

        StringCallBack<HttpRoot<List<String>>> callBack = new StringCallBack<HttpRoot<List<String>>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<String>>> response) {
                //上传完图片 做具体上传操作
                face_upOrderImage(response.body().content,activity.orderId,activity.remarkEdit.getText().toString());
            }

            @Override
            public void onError(Response<HttpRoot<List<String>>> response) {
                super.onError(response);
                activity.hideLoadingView();
            }
        };

        OKHttp.post(params, "https://shop.example//api/common/uploadPicture", callBack);
    }

    /**提交凭证*/
    /**orderId   订单id*/
    public void face_upOrderImage(List<String> imgPathList , String orderId , String remarks){
        CommonApi.uploadPayImg(imgPathList,orderId,remarks).submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> t) {
                activity.hideLoadingView();
                // Only code 200 closes the screen; other codes show the server message and keep
                // the screen open.
                if (t.getCode() == 200){
                    ToastUtils.show("上传成功");
                    activity.finish();
                }else {
                    ToastUtils.show(t.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                ToastUtils.showError(err);
                activity.hideLoadingView();
            }
        });
    }

}
