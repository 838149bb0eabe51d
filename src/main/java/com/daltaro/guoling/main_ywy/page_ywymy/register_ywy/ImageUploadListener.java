/*
 * Second stage of salesman registration, run after the ID card photos upload. It posts the
 * registration form together with the returned image paths. On success it opens
 * RegisterYwyEndActivity with the phone and password and closes the registration page. The form
 * values are read again from the activity's EditTexts when the uploads finish, so edits made
 * during the upload go into the request. Every failure path and the request's finish hide the
 * loading view that the submit click showed.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import android.content.Intent;

import com.daltaro.guoling.base.xxbase.XXImageUploadHelper;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.lzy.okgo.model.Response;

import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;
import java.util.List;

public final class ImageUploadListener implements XXImageUploadHelper.OnGroupUploadListener {
    public final RegisterYwyActivity activity;

    public ImageUploadListener(RegisterYwyActivity activity){
        this.activity = activity;
    }

    @Override
    public void onFinish(List imagePathList) {
        RegisterYwyActivity page = this.activity;
        // Fewer than two paths means the upload did not yield both photos. Only the first two
        // entries are used, as carda and cardb.
        if (imagePathList == null || imagePathList.size() < 2) {
            page.hideLoadingView();
            ToastUtils.show("图片上传失败，请重试");
            return;
        }
        String cardA = (String) imagePathList.get(0);
        String cardB = (String) imagePathList.get(1);
        String name = EditTextUtil.getText(page.nameEdit);
        String phone = EditTextUtil.getText(page.phoneEdit);
        String code = EditTextUtil.getText(page.codeEdit);
        String password = EditTextUtil.getText(page.passwordEdit);
        String invite = EditTextUtil.getText(page.inviteCodeEdit);
        String idCard = EditTextUtil.getText(page.idCardEdit);
        HashMap<String, Object> params = new HashMap<>();
        params.put("username", name);
        params.put("password", password);
        params.put("phone", phone);
        params.put("code", code);
        params.put("tcode", invite);
        params.put("idcard", idCard);
        // Agreement acceptance is sent as fixed values, because the submit click only reaches here
        // with the checkbox ticked.
        params.put("read", 1);
        params.put("read_name", "推广人授权书");
        params.put("carda", cardA);
        params.put("cardb", cardB);
        OKHttp.post(params, "https://api.sample-store.example//api/salesman/register", new StringCallBack<HttpRoot<String>>(page) {
            @Override
            public void onSuccess(Response<HttpRoot<String>> response) {
                HttpRoot<String> body = response.body();
                // Only code 200 counts as success; any other code shows the server's message and
                // leaves the form as it was for another try.
                if (body.code == 200) {
                    // 注册成功
                    Intent intent = new Intent(page, RegisterYwyEndActivity.class);
                    intent.putExtra("phone", phone);
                    intent.putExtra("pass", password);
                    page.startActivity(intent);
                    page.finish();
                } else {
                    // 业务逻辑错误
                    ToastUtils.show(body.message);
                }
            }

            @Override
            public void onFinish() {
                // Runs after the success handling, so the loading view is hidden whether
                // registration passed or failed.
                page.hideLoadingView();
            }
        });
    }

    @Override
    public void onError() {
        // Upload failure ends the flow here; no registration request is sent.
        activity.hideLoadingView();
        ToastUtils.show("图片上传出错");
    }
}
