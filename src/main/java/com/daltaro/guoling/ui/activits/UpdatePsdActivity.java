/*
 * Password-reset screen driven by onViewClicked. One button asks the server to send a verification
 * code to the entered phone; another submits the phone, code and new password. Both requests share
 * a lazily created LoadDialog, which is shown before submitting and dismissed in every callback
 * path. A successful code request hides the code button and starts countTimer, which is created in
 * onCreateUI, so onCreateUI must run before any click. psdVisible holds one visibility state for
 * both password fields, and setPasswordVisible applies it to both fields and both icons together.
 */
package com.daltaro.guoling.ui.activits;

import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.page_afront.LoginActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.dialog.LoadDialog;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

public class UpdatePsdActivity extends BaseActivity {


    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_code)
    EditText etCode;

    @BindView(R.id.et_psd)
    EditText etPsd;

    @BindView(R.id.et_psd_r)
    EditText etPsdR;

    @BindView(R.id.tv_btn_time)
    TextView tvBtnTime;

    @BindView(R.id.tv_btn_code)
    TextView tvBtnCode;

    @BindView(R.id.iv_btn_scan_1)
    ImageView ivBtnScan1;

    @BindView(R.id.iv_btn_scan_2)
    ImageView ivBtnScan2;


    /**
     * Starts false, so both fields are masked when the screen opens.
     */
    public boolean psdVisible = false;
    public LoadDialog loadDialog;
    public CountTimer countTimer;

    /**
     * Reads each field's cursor end before changing the input type and restores it afterwards, so
     * the caret stays where the user left it when masking toggles. Both fields and both eye icons
     * always change together.
     */
    public final void setPasswordVisible(boolean visible) {

        if (visible) {

            int s1 = etPsd.getSelectionEnd();
            int s2 = etPsdR.getSelectionEnd();
            etPsd.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            etPsdR.setInputType(InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_scan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_scan);
            etPsd.setSelection(s1);
            etPsdR.setSelection(s2);

        } else {

            int s1 = etPsd.getSelectionEnd();
            int s2 = etPsdR.getSelectionEnd();
            etPsd.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            etPsdR.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            ivBtnScan1.setImageResource(R.drawable.icon_login_psd_unscan);
            ivBtnScan2.setImageResource(R.drawable.icon_login_psd_unscan);
            etPsd.setSelection(s1);
            etPsdR.setSelection(s2);

        }

    }

    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_update);
        ButterKnife.bind(this);

        tvTitleCenter.setText("修改密码");

        countTimer = new CountTimer();

        // Applied once at creation so the fields and icons start out in a matching masked state.
        setPasswordVisible(psdVisible);
    }


    @OnClick({R.id.iv_btn_back, R.id.iv_btn_scan_1, R.id.iv_btn_scan_2, R.id.tv_btn_submit, R.id.tv_btn_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            // Either eye icon flips the shared flag, so both fields toggle together.
            case R.id.iv_btn_scan_1:
            case R.id.iv_btn_scan_2:
                psdVisible = !psdVisible;
                setPasswordVisible(psdVisible);
                break;
            case R.id.tv_btn_submit:

                // Checks run in order: phone, code, password, repeat, then equality. The first
                // failure toasts and returns before any request is sent. Example: with the phone
                // filled in and the code empty, only the code prompt appears.
                String phone = EditTextUtil.getText(etPhone);
                if (phone.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入手机号码");
                    return;
                }

                String code = EditTextUtil.getText(etCode);
                if (code.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入验证码");
                    return;
                }

                String psd = EditTextUtil.getText(etPsd);
                if (psd.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入密码");
                    return;
                }

                String repeatPsd = EditTextUtil.getText(etPsdR);
                if (repeatPsd.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入确认密码");
                    return;
                }

                // Compared only after both fields are non-empty, so a mismatch message never hides
                // a missing field.
                if (!psd.equals(repeatPsd)) {
                    CmToast.showLong(UpdatePsdActivity.this, "前后两次输入密码不一致");
                    return;
                }


                // One dialog is reused by both requests and by later clicks; it is created at most
                // once per activity.
                if (loadDialog == null) {
                    loadDialog = new LoadDialog(this);
                }
                loadDialog.show();
                CommonApi.buildUpdatePsdApi(phone, code, psd).submit(new RequestBack<ResponseData<String>>() {


                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        CmToast.showLong(UpdatePsdActivity.this, "修改失败,请检查网络是否通畅");
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        // Dismissed before the code is checked, so the dialog closes for both
                        // server outcomes.
                        loadDialog.dismiss();
                        if (data.getCode() == 200) {
                            CmToast.showLong(UpdatePsdActivity.this, "修改成功");
                            // On success the login screen is started with argument 1; this screen
                            // itself is not finished here.
                            LoginActivity.start(UpdatePsdActivity.this, 1);
                        } else {
                            CmToast.showLong(UpdatePsdActivity.this, data.getMessage());
                        }

                    }
                });

                break;


            case R.id.tv_btn_code://获取验证码

                // phone is the variable declared in the submit case. A switch body is a single
                // scope in Java, so it is assigned again here rather than redeclared.
                phone = EditTextUtil.getText(etPhone);
                if (phone.length() <= 0) {
                    CmToast.showLong(UpdatePsdActivity.this, "请输入手机号码");
                    return;
                }

                if (loadDialog == null) {
                    loadDialog = new LoadDialog(this);
                }
                loadDialog.show();
                CommonApi.buildUpdatePsdCodeApi(phone).submit(new RequestBack<ResponseData<String>>() {


                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onFailed(ERR err) {
                        // On a network failure the code button stays visible, so the user can
                        // request again.
                        CmToast.showLong(UpdatePsdActivity.this, "验证码获取失败,请检查网络是否通畅");
                        loadDialog.dismiss();
                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        loadDialog.dismiss();
                        if (data.getCode() == 200) {
                            CmToast.showLong(UpdatePsdActivity.this, "验证码发送成功,请注意查收");
                            // Hiding the code button stops further requests from it. countTimer
                            // then runs for 70 * 1000 = 70000 ms, with 800 passed as the tick
                            // interval, and reports to UpdatePsdTimerListener.
                            tvBtnCode.setVisibility(View.GONE);
                            //开始计时
                            countTimer.startCountTimer(70 * 1000, 800, new UpdatePsdTimerListener(UpdatePsdActivity.this));

                        } else {
                            CmToast.showLong(UpdatePsdActivity.this, data.getMessage());
                        }

                    }
                });

                break;
        }
    }

}
