/*
 * Binds the wx login data to an existing account. It expects that data as a JSON string in the
 * wxcode extra and closes itself when the extra is missing. The login button checks the account
 * and password, parses the JSON into a map, and submits all three through
 * CommonApi.buildLoginWxBindApi. A 200 reply stores the token, finishes every tracked activity and
 * opens the main screen. The other buttons close the page, open the reset screen, or pass the same
 * wxcode on to registration.
 */
package com.daltaro.guoling.main.page_afront;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.AppManager;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main.page_afront.register.Register1Activity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.KeyboardUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.tools.SPUtils;
import com.lornelio.xbase.ui.other.CmToast;
import util.EditTextUtil;

import java.util.Map;

public class LoginBindActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;
    /**
     * Raw JSON from the wxcode extra; it is parsed only when the login button is pressed.
     */
    public String wxCode;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_login_bind;
    }

    /** The page has its own back arrow (iv_btn_close), as the login page has. */
    @Override
    public final boolean ishideBar() {
        return false;
    }

    @Override
    public final void initCreate(Bundle bunde) {
        super.initCreate(bunde);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            wxCode = intent.getStringExtra("wxcode");
        }
        // finish() does not end this method or the setup calls after it; it only asks the
        // framework to close the activity.
        if (TextUtils.isEmpty(wxCode)) {
            finish();
        }
    }

    @BindView(R.id.et_account)
    EditText etAccount;

    @BindView(R.id.et_psd)
    EditText etPsd;

    @Override
    public final void initView() {
        super.initView();
        etAccount = findViewById(R.id.et_account);
        etPsd = findViewById(R.id.et_psd);
    }
    /**
     * Created on the first login tap that passes the checks, then reused for later taps.
     */
    public LoadingView loadingView;

    @OnClick({R.id.iv_btn_close, R.id.tv_btn_forgetpsd, R.id.tv_btn_register, R.id.tv_btn_login})
    public void onViewClicked(View v) {

        switch (v.getId()) {
            case R.id.iv_btn_close:
                finish();
                break;
            case R.id.tv_btn_forgetpsd:
                startActivity(new Intent(this, ForgetActivity.class));
                break;
            case R.id.tv_btn_register:

                // The same wxcode travels on to registration, and this page closes so that back
                // skips it.
                Intent it=new Intent(this, Register1Activity.class);
                it.putExtra("wxcode", wxCode);
                startActivity(it);
                finish();
                break;
            case R.id.tv_btn_login:
                String account = EditTextUtil.getText(etAccount);
                if (account.length() < 1) {
                    CmToast.showLong(this, "请输入账号");
                    return;
                }
                String psd = EditTextUtil.getText(etPsd);
                if (psd.length() < 1) {
                    CmToast.showLong(this, "请输入密码");
                    return;
                }
                KeyboardUtils.hideKeyboard(this);

                if (loadingView == null) {
                    loadingView = new LoadingView(this);
                }

                // A parse error, or JSON that is not an object and so fails the Map cast, is
                // swallowed and leaves wx_info null. For example, [1] parses to an array, the cast
                // throws, and the user gets the 系统错误 toast and the page closes.
                Map<String, String> wx_info = null;
                try {
                    if (!TextUtils.isEmpty(wxCode)) {
                        wx_info = (Map<String, String>) JSON.parse(wxCode);
                    }
                } catch (Exception e) {
                }

                if (wx_info == null) {
                    CmToast.showLong(this, "系统错误");
                    finish();
                    return;
                }


                // The loading view is shown only after every check passes, so the early returns
                // never leave it visible.
                loadingView.show();
                CommonApi.buildLoginWxBindApi(account, psd, wx_info)
                        .submit(new RequestBack<ResponseData<String>>() {

                            @Override
                            public void onStart() {
                            }

                            @Override
                            public void onSuccess(ResponseData<String> result) {
                                if (loadingView != null) {
                                    loadingView.dismiss();
                                }
                                // finishAll runs before MainActivity.start. finish only schedules
                                // closing, so this activity can still serve as the context for
                                // starting the main screen.
                                if (result.getCode() == 200) {
                                    UserStore.saveToken(result.getContent());
                                    AppManager.getInstance().finishAll();
                                    SPUtils.put(LoginBindActivity.this, "show_login_pop", "ok");
                                    MainActivity.start(LoginBindActivity.this, 0, 0);
                                } else {
                                    CmToast.showLong(LoginBindActivity.this, result.getMessage());
                                }
                            }

                            @Override
                            public void onFailed(ERR error) {
                                if (loadingView != null) {
                                    loadingView.dismiss();
                                }
                                // Every failed request gets the same network toast, and the page
                                // stays open for another try.
                                CmToast.showLong(LoginBindActivity.this,"绑定失败,请检查网络是否通畅");
                            }
                        });

                break;
        }
    }
}
