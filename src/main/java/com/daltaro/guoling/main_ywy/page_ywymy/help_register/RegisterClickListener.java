/*
 * Handles the registration form's two buttons: action 0 validates the form and submits it, and any
 * other action opens the address dialog. Fields are checked in the order name, type, address,
 * detail and phone, and only the first failure is shown as a toast. A successful reply with a
 * non-zero client id opens QualYwyAddActivity with a DaikeItem and closes the form. A zero id, or
 * an exception while handling the reply, only shows a "registered" popup.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_register;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.ywy.regPost;
import com.daltaro.guoling.dialog.addess.AddressChoiceDiaLog;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.DaikeItem;
import com.daltaro.guoling.main_ywy.page_ywymy.help_qual.qual.QualYwyAddActivity;
import com.daltaro.guoling.tools.DateUtils;
import com.daltaro.guoling.tools.DebouncedClickListener;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;

import app.util2.AppUtils;
import log.ToastUtils;
import util.EditTextUtil;

public final class RegisterClickListener extends DebouncedClickListener {
    public final HelpRegisterActivity activity;
    /**
     * 0 is the submit button; any other value is the address field.
     */
    public final int action;

    public RegisterClickListener(HelpRegisterActivity activity, int action) {
        super();
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {

        HelpRegisterActivity activity = this.activity;
        switch (action) {
            case 0: {


                AppUtils.hideActivitySoftInput(activity);
                String account=activity.accountEdit.getText().toString();
                String name = EditTextUtil.getText(activity.nameEdit);
                String addressDetail = EditTextUtil.getText(activity.addressDetailEdit);
                String address = activity.addressView.getText().toString().trim();
                String type = activity.typeView.getText().toString();
                String codeText=EditTextUtil.getText(activity.phoneEdit);
                if (name.length() > 0) {
                    // A type name alone is not enough: selectedType must also have been mapped to
                    // a level id, which TypeSelectCallback skips when the index falls outside
                    // userLevels.
                    if (type.length() > 0&&activity.selectedType!=HelpRegisterActivity.DEFAULT_TYPE) {
                        if (address.length() > 0) {
                            if (addressDetail.length() > 0) {
                                if (TextUtils.isEmpty(codeText)) {
                                    ToastUtils.show("请填写手机号码");
                                } else if (codeText.length() != 11) {
                                    ToastUtils.show("请填写正确的手机号码");
                                } else {
                                    String mobile = codeText.replaceAll(" ", "");

                                    // The loading view is hidden again in both onSuccess and
                                    // onFailed.
                                    activity.showLoadingView();
                                    regPost post = new regPost();
                                    post.address = addressDetail;
                                    post.username = name;
                                    // The codes go out as decimal strings, for example a
                                    // provinceCode of 110000 becomes "110000".
                                    post.province = "" + activity.provinceCode;
                                    post.city = "" + activity.cityCode;
                                    post.district = "" + activity.districtCode;
                                    // The company name typed by the user is sent as both username
                                    // and business_name.
                                    post.business_name = name;
                                    post.mobile = mobile;
                                    post.password = "";
                                    // The server gets the level id chosen in the type picker, not
                                    // the name that is displayed.
                                    post.type = "" + activity.selectedType;
                                    CommonApi.buildUserRegister(post).submit(new RequestBack<ResponseData<Integer>>() {
                                        @Override
                                        public void onStart() {

                                        }

                                        @Override
                                        public void onSuccess(ResponseData<Integer> it) {
                                            activity.hideLoadingView();
                                            if (it.getCode() == 200) {
                                                try {
                                                    // getContent is unboxed here, so a null content
                                                    // throws and is caught below, where the same popup
                                                    // is shown as for a zero id.
                                                    if (it.getContent()!=0) {
                                                        DaikeItem info = new DaikeItem();
                                                        info.clientid = it.getContent();
                                                        // The creation time is the device's local time, for
                                                        // example "2024-01-05 09:30:00".
                                                        info.create_time = DateUtils.formatTime(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
                                                        info.business_name = name;
                                                        info.type = activity.typeView.getText().toString() + "";
                                                        Intent intent = new Intent(activity, QualYwyAddActivity.class);
                                                        intent.putExtra("DaikeInfo", info);
                                                        activity.startActivity(intent);
                                                        // Finishing the form keeps the back button from
                                                        // returning to an already submitted form.
                                                        activity.finish();
                                                    }else {
                                                        new XXPopup(activity,"注册成功").show();
                                                    }
                                                } catch (Exception e) {
                                                    new XXPopup(activity,"注册成功").show();
                                                }
                                            } else {
                                                // On a non-200 reply the server's message is shown
                                                // and the form stays filled in, so it can be
                                                // submitted again.
                                                ToastUtils.show(it.getMessage());
                                            }
                                        }

                                        @Override
                                        public void onFailed(ERR e) {
                                            // A failed request only removes the loading view and
                                            // shows no message here.
                                            activity.hideLoadingView();
                                        }
                                    });

                                }
                            } else {
                                ToastUtils.show("请输详细地址");
                            }
                        } else {
                            ToastUtils.show("请选择企业所在区域");
                        }
                    } else {
                        ToastUtils.show("请选择用户类型");
                    }
                } else {
                    ToastUtils.show("输入企业名称（与营业执照地址一致）");
                }
                break;
            }
            default: {
                AppUtils.hideActivitySoftInput(activity);
                // Before any address has been chosen, the dialog receives -1 for all three codes.
                AddressChoiceDiaLog pop = new AddressChoiceDiaLog(activity, 1, new Object[]{activity.provinceCode, activity.cityCode, activity.districtCode});
                pop.setOnViewChangeListener(new AddressSelectCallback(activity));
                pop.show();
                break;
            }
        }
    }
}
