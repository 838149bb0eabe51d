/*
 * Checks the password change form and posts the new password. The checks run in a fixed order, and
 * the first one that fails shows a toast and stops. Only when all of them pass is the loading view
 * shown and the request sent. The request's callbacks report the result and hide the loading view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.pass_ywy;

import android.view.View;

import com.daltaro.guoling.app.MyApp;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.ui.other.CmToast;
import com.lzy.okgo.model.Response;

import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;
import java.util.Map;

public final class UpPassClickListener extends DebouncedClickListener {
    public final UpPassActivity activity;

    public UpPassClickListener(UpPassActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Each input is trimmed before its length is checked, so a field holding only spaces
        // counts as empty.
        if (activity.oldPassInput.getText().toString().trim().length() <= 0) {
            CmToast.showLong(activity, "请输原密码");
            return;
        }
        String password = EditTextUtil.getTrimmedText(this.activity.newPassInput);
        if (password.length() <= 0) {
            CmToast.showLong(activity, "请输入密码");
            return;
        }
        String confirmPassword = EditTextUtil.getTrimmedText(this.activity.confirmPassInput);
        if (confirmPassword.length() <= 0) {
            CmToast.showLong(activity, "请输入确认密码");
            return;
        }
        // The comparison is made after trimming, so "abc " and "abc" match and "abc" is sent.
        if (!password.equals(confirmPassword)) {
            CmToast.showLong(activity, "前后两次输入密码不一致");
            return;
        }
        //请求网络
        activity.showLoadingView();
        Map<String, Object> map = new HashMap<>();
        // confirmPassword equals password at this point, as the check above guarantees.
        map.put("password", confirmPassword);

        OKHttp.post(map, "https://www.shop.example//api/salesman/updatePassword", new StringCallBack<HttpRoot<Object>>(MyApp.instance) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<Object>> response) {
                ToastUtils.showToast("密码修改成功");
                // On success, LoginActivity is started with this activity and the argument 1.
                LoginActivity.start(activity, 1);
            }

            @Override
            public void onSuccessOther(Response<HttpRoot<Object>> response) {
                // A reply that is not a full success shows the server's message text.
                ToastUtils.showToast(response.body().message);
            }

            @Override
            public void onError(Response<HttpRoot<Object>> response) {
                ToastUtils.showError(response);
            }

            @Override
            public void onFinish() {
                // Hides the loading view shown before the post.
                activity.hideLoadingView();
            }
        });
    }
}
