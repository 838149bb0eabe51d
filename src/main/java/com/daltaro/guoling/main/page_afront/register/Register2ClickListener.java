/*
 * Click handler for Register2Activity whose int type picks the action. Type 0 validates the form
 * and posts the registration, 1 goes to the login screen, 2 acts as back, and any other value
 * opens the address picker. Submission reads text from the activity's inputs plus the ids and
 * userType stored on it. A successful reply saves the returned token before moving on to
 * Register3Activity.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.content.Intent;
import android.view.View;

import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.dialog.addess.AddressChoiceDiaLog;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lzy.okgo.model.Response;

import app.util2.AppUtils;
import log.ToastUtils;
import util.EditTextUtil;

import java.util.HashMap;

public final class Register2ClickListener extends DebouncedClickListener {

    public final int type;
    public final Register2Activity activity;

    public Register2ClickListener(Register2Activity register2Activity, int type) {
        super();
        this.type = type;
        this.activity = register2Activity;

    }


    @Override
    public final void onNoDoubleClick(View view) {

        Register2Activity activity = this.activity;
        switch (this.type) {
            case 0:
                AppUtils.hideActivitySoftInput(activity);
                String username = EditTextUtil.getText(activity.usernameInput);
                String companyName = EditTextUtil.getText(activity.companyInput);
                String address = EditTextUtil.getText(activity.detailAddressInput);
                String trim = activity.addressText.getText().toString().trim();
                String userTypeName = activity.userTypeText.getText().toString();
                // Checks stop at the first failure: empty username, empty company, no user type
                // (empty label or userType still 0), empty address label. The detailed address is
                // not checked, so it is sent as an empty string when left blank.
                if (username.length() <= 0) {
                    ToastUtils.show("请输入用户名");
                } else if (companyName.length() <= 0) {
                    ToastUtils.show("请输企业名称");
                } else if (userTypeName.length() <= 0 || activity.userType == 0) {
                    ToastUtils.show("请选择用户类型");
                } else if (trim.length() <= 0) {
                    ToastUtils.show("请选择收货地址");
                } else {
                    // Spaces are stripped and written back to the activity, so a retry after a
                    // failed request sends the same stripped values.
                    activity.phone = activity.phone.replaceAll(" ", "");
                    activity.password = activity.password.replaceAll(" ", "");
                    activity.showLoadingView();
                    HashMap hashMap = new HashMap();
                    hashMap.put("username", username);
                    hashMap.put("address", address);
                    // Region ids are sent as the activity holds them, which is -1 for any level
                    // the picker never set.
                    hashMap.put("province", activity.provinceId);
                    hashMap.put("city", activity.cityId);
                    hashMap.put("district", activity.districtId);
                    hashMap.put("business_name", companyName);
                    hashMap.put("mobile", activity.phone);
                    hashMap.put("password", activity.password);
                    hashMap.put("type", activity.userType);
                    hashMap.put("legal_entity", "");

                    OKHttp.post(hashMap, "https://www.mall.example//api/user/register/userRegister", new StringCallBack<HttpRoot<String>>(activity) {
                        @Override
                        public void onError(Response<HttpRoot<String>> response) {
                            ToastUtils.show(response.getException().getMessage());
                        }

                        @Override
                        public void onFinish() {
                            activity.hideLoadingView();
                        }

                        @Override
                        public void onSuccess(Response<HttpRoot<String>> response) {
                            // Only code 200 counts as success; content holds the token saved to
                            // UserStore. Any other code shows the server's message.
                            if (response.body().code == 200) {
                                UserStore.saveToken(response.body().content);
                                Register2Activity activity2 = activity;
                                int i = Register3Activity.defaultValue;
                                Intent intent = new Intent(activity, Register3Activity.class);
                                intent.setFlags(268468224);
                                AppManager.getInstance().finishAll(LoginActivity.class);
                                activity2.startActivity(intent);
                                return;
                            }
                            ToastUtils.show(response.body().message);
                        }
                    });
                }
                return;
            case 1:
                AppUtils.hideActivitySoftInput(activity);
                LoginActivity.start(activity, 1);
                return;
            case 2:
                activity.onBackPressed();
                return;
            // Type 3, and any other value, opens the address picker seeded with the current ids so
            // it can show the previous choice. Register2ViewChangeListener receives the result.
            default:
                AppUtils.hideActivitySoftInput(activity);


                BaseXPopup popup = new AddressChoiceDiaLog(activity, 1, new Object[]{activity.provinceId, activity.cityId, activity.districtId});
                popup.setOnViewChangeListener(new Register2ViewChangeListener(activity));
                popup.show();
        }
    }
}
