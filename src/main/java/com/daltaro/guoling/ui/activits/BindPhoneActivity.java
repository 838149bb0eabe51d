/*
 * Lets the user change the phone number bound to their account in two steps, each in its own
 * panel. onCreateUI asks the server whether a number is already bound and stores it in boundPhone.
 * If one is bound, panel 1 asks for a code sent to that old number; if none is bound, the page
 * goes straight to panel 2. Panel 2 takes a new number and a code sent to it, then submits the old
 * number, the new number and the code together. Every request shares the same lazily created
 * loadingDialog, and each code request starts its own CountTimer.
 */
package com.daltaro.guoling.ui.activits;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.plug.CountTimer;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.load.DefaultLoadView;
import com.lornelio.xbase.ui.other.CmToast;
import util.EditTextUtil;

/**
 * 换绑手机号
 */

public class BindPhoneActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    /*换绑1*/
    @BindView(R.id.ll_unit_1)
    LinearLayout llUnit1;
    /**
     * Filled only when a bound number is found, and then shows it masked.
     */
    @BindView(R.id.tv_phone_info)
    TextView tvPhoneInfo;
    @BindView(R.id.et_code_1)
    EditText etCode1;
    @BindView(R.id.tv_btn_time_1)
    TextView tvBtnTime1;
    @BindView(R.id.tv_btn_code_1)
    TextView tvBtnCode1;
    /*换绑2*/
    @BindView(R.id.ll_unit_2)
    LinearLayout llUnit2;
    /**
     * Read separately by the panel 2 send-code handler and by the submit handler, and each applies
     * the same 10-character minimum.
     */
    @BindView(R.id.et_phone_2)
    EditText etPhone2;
    @BindView(R.id.et_code_2)
    EditText etCode2;
    @BindView(R.id.tv_btn_time_2)
    TextView tvBtnTime2;
    @BindView(R.id.tv_btn_code_2)
    TextView tvBtnCode2;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    @BindView(R.id.v_load)
    DefaultLoadView loadingView;

    /**
     * Created on the first request that needs it and reused after that. Every success and failure
     * callback dismisses it, so a request never leaves it showing.
     */
    public LoadingView loadingDialog;
    /**
     * One timer per panel. Each is created on the first successful code send for its panel and
     * reused on later sends.
     */
    public CountTimer codeTimerOne, codeTimerTwo;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        setContentView(R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleCenter.setText("换绑手机号");
        // The refresher is registered before showLoad, so the placeholder already has it when the
        // load or failure state appears.
        loadingView.setLoadRefresh(new ProgressRefresher(this, 1));
        loadingView.showLoad();
        /*先判断用户是否绑定过手机号*/
        CommonApi.buildCheckBindApi().submit(new RequestBack<ResponseData<String>>() {
            @Override
            public void onStart() {

            }

            @Override
            public void onSuccess(ResponseData<String> bean) {
                // Only code 200 counts as success. Any other code puts the placeholder into its
                // failed state and shows the server's message.
                if (bean.getCode() == 200) {
                    boundPhone = bean.getContent();
                    // The content counts as a bound number only when it is non-empty and does not
                    // contain the 未绑定 marker. Otherwise panel 1 is skipped, and no old-number
                    // check takes place.
                    if (!TextUtils.isEmpty(boundPhone) && !boundPhone.contains("未绑定")) {
                        String telStr = boundPhone;
                        // Keeps the first and last four characters: "12345678901" becomes
                        // "1234****8901". A number of 8 characters or fewer is shown unmasked.
                        if (boundPhone.length() > 8) {
                            telStr = boundPhone.substring(0, 4) + "****" + boundPhone.substring(boundPhone.length() - 4, boundPhone.length());
                        }
                        tvPhoneInfo.setText("已绑定的手机号:" + telStr);
                        llUnit1.setVisibility(View.VISIBLE);
                        llUnit2.setVisibility(View.GONE);
                    } else {
                        llUnit1.setVisibility(View.GONE);
                        llUnit2.setVisibility(View.VISIBLE);
                    }
                    loadingView.showData();
                } else {
                    loadingView.showFaill();
                    CmToast.showLong(BindPhoneActivity.this, bean.getMessage());
                }
            }

            @Override
            public void onFailed(ERR err) {
                // A network failure leaves the placeholder in its failed state.
                loadingView.showFaill();
                CmToast.showLong(BindPhoneActivity.this, "再次购买失败，请检查网络是否通畅");
            }
        });
    }

    /**
     * Set only by a 200 check-bind response, and it stays null until then. It is the old-number
     * argument for the send-code, verify-code and final bind requests.
     */
    public String boundPhone;

    /**
     * The ids here are raw numbers. The switch below matches the clicked view against R.id
     * constants, and a view whose id matches no case does nothing.
     */
    @OnClick({2131362918, 2131362927, 2131364612, 2131364590, 2131364613, 2131364591})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            // Panel 1 submit: checks the typed code against boundPhone. On success it only swaps
            // panel 1 for panel 2; no other state changes.
            case R.id.tv_btn_1:
                /*提交验证码*/
                String code = EditTextUtil.getText(etCode1);
                // An empty code shows a toast and sends no request.
                if (!TextUtils.isEmpty(code)) {
                    if (loadingDialog == null) {
                        loadingDialog = new LoadingView(this);
                    }
                    loadingDialog.show();
                    CommonApi.buildBindCheckCodeApi(boundPhone, code).submit(new RequestBack<ResponseData<String>>() {
                        @Override
                        public void onStart() {

                        }

                        @Override
                        public void onSuccess(ResponseData<String> bean) {
                            // Dismissed before the code is checked, so the dialog closes whatever
                            // the outcome.
                            loadingDialog.dismiss();
                            if (bean.getCode() == 200) {
                                llUnit1.setVisibility(View.GONE);
                                llUnit2.setVisibility(View.VISIBLE);
                            } else {
                                CmToast.showLong(BindPhoneActivity.this, bean.getMessage());
                            }
                        }

                        @Override
                        public void onFailed(ERR err) {
                            CmToast.showLong(BindPhoneActivity.this, "验证失败,请检查网络是否通畅");
                            loadingDialog.dismiss();
                        }
                    });

                } else {
                    CmToast.showLong(this, "请输入验证码");
                }
                break;
            // Panel 2 submit. The checks run in this order: new number non-empty, at least 10
            // characters, code non-empty. The first check that fails shows a toast and sends
            // nothing; for example, "123456789" (9 characters) gets the wrong-number toast.
            case R.id.tv_btn_2: {
                String newPhone = EditTextUtil.getText(etPhone2);
                if (!TextUtils.isEmpty(newPhone)) {
                    if (newPhone.length() >= 10) {
                        String code2 = EditTextUtil.getText(etCode2);
                        if (!TextUtils.isEmpty(code2)) {
                            if (loadingDialog == null) {
                                loadingDialog = new LoadingView(this);
                            }
                            loadingDialog.show();
                            // Sends the old number, the new number and the code in one request.
                            // The new number is read from the field again here, so it can differ
                            // from the number the code was sent to.
                            CommonApi.buildBindPhoneApi(boundPhone, newPhone, code2).submit(new RequestBack<ResponseData<String>>() {
                                @Override
                                public void onStart() {

                                }

                                @Override
                                public void onSuccess(ResponseData<String> bean) {
                                    loadingDialog.dismiss();
                                    if (bean.getCode() == 200) {
                                        CmToast.showLong(BindPhoneActivity.this, "绑定成功");
                                        // Opens MainActivity and then finishes, so this screen
                                        // leaves the back stack after a successful bind.
                                        MainActivity.start(BindPhoneActivity.this, 3, 0);
                                        finish();
                                    } else {
                                        CmToast.showLong(BindPhoneActivity.this, bean.getMessage());
                                    }
                                }

                                @Override
                                public void onFailed(ERR err) {
                                    CmToast.showLong(BindPhoneActivity.this, "验证失败,请检查网络是否通畅");
                                    loadingDialog.dismiss();
                                }
                            });
                        } else {
                            CmToast.showLong(this, "请输入验证码");
                        }
                    } else {
                        CmToast.showLong(this, "请输入正确新手机号");
                    }
                } else {
                    CmToast.showLong(this, "请输入新手机号");
                }
            }
            break;
            // Panel 1 send-code: the target is boundPhone, so there is no input to validate.
            case R.id.tv_btn_code_1:
                if (loadingDialog == null) {
                    loadingDialog = new LoadingView(this);
                }
                loadingDialog.show();
                CommonApi.buildBindCodeApi(boundPhone).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> bean) {
                         loadingDialog.dismiss();
                        if (bean.getCode() == 200) {
                            CmToast.showLong(BindPhoneActivity.this, "验证码发送成功,请注意查收");
                            // Hides the send button so the code cannot be requested again while
                            // the countdown runs.
                            tvBtnCode1.setVisibility(View.GONE);
                            if (codeTimerOne == null) {
                                codeTimerOne = new CountTimer();
                            }
                            // Passes 70 * 1000 = 70000 and 800 to the timer, along with a listener
                            // that holds this activity.
                            codeTimerOne.startCountTimer(70 * 1000, 800, new BindPhoneTimer1Listener(BindPhoneActivity.this));
                        } else {
                            CmToast.showLong(BindPhoneActivity.this, bean.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        CmToast.showLong(BindPhoneActivity.this, "验证码获取失败,请检查网络是否通畅");
                        loadingDialog.dismiss();
                    }
                });
                break;
            // Panel 2 send-code applies the same empty and 10-character checks as the panel 2
            // submit before asking for a code for the typed number.
            case R.id.tv_btn_code_2: {
                String newPhone2 = EditTextUtil.getText(etPhone2);
                if (!TextUtils.isEmpty(newPhone2)) {
                    if (newPhone2.length() >= 10) {
                        if (loadingDialog == null) {
                            loadingDialog = new LoadingView(this);
                        }
                        loadingDialog.show();
                        CommonApi.buildBindCode2Api(newPhone2).submit(new RequestBack<ResponseData<String>>() {
                            @Override
                            public void onStart() {

                            }

                            @Override
                            public void onSuccess(ResponseData<String> bean) {
                                loadingDialog.dismiss();
                                if (bean.getCode() == 200) {
                                    CmToast.showLong(BindPhoneActivity.this, "验证码发送成功,请注意查收");
                                    // Same pattern as panel 1: hide the send button, then start or
                                    // restart the panel 2 timer.
                                    tvBtnCode2.setVisibility(View.GONE);
                                    if (codeTimerTwo == null) {
                                        codeTimerTwo = new CountTimer();
                                    }
                                    codeTimerTwo.startCountTimer(70 * 1000, 800, new BindPhoneTimer2Listener(BindPhoneActivity.this));
                                } else {
                                    CmToast.showLong(BindPhoneActivity.this, bean.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(ERR err) {
                                CmToast.showLong(BindPhoneActivity.this, "验证码获取失败,请检查网络是否通畅");
                                loadingDialog.dismiss();
                            }
                        });
                    } else {
                        CmToast.showLong(this, "请输入正确新手机号");
                    }
                } else {
                    CmToast.showLong(this, "请输入新手机号");
                }
            }
            break;
        }
    }

}
