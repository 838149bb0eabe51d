/*
 * Screen for switching between member accounts. initView binds the header text views, the hint,
 * the other-accounts layout and the SwithListView; initListener then sets AccountItemClickListener
 * on that list's adapter, and initData fetches the account data, keeping the loading view up until
 * onFinish. The response picks one of two layouts: a filled list with the other-accounts block
 * visible, or a hint about the phone number with the list emptied and the block hidden.
 */
package com.daltaro.guoling.main.page_min.switch_user;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.min_bean.AccountData;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;

import log.ToastUtils;

public class SwitchActivity extends BaseXActivity {

    public TextView businessNameText;
    public TextView companyText;
    public TextView phoneText;
    public TextView hintText;
    public LinearLayout otherUnitLayout;
    public SwithListView accountList;

    @Override
    public int getLayoutId() {
        return R.layout.activity_switch;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("切换会员");
    }

    @Override
    public void initView() {
        super.initView();
        accountList = findViewById(R.id.swith_list_view);
        businessNameText = findViewById(R.id.tv_name);
        companyText = findViewById(R.id.tv_company);
        phoneText = findViewById(R.id.tv_phone);
        hintText = findViewById(R.id.tv_hint);
        otherUnitLayout = findViewById(R.id.unit_other);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Must follow initView, since accountList is null until findViewById assigns it.
        accountList.getAdapter().setOnItemClickListener(new AccountItemClickListener(this));
    }

    @Override
    public void initData() {
        super.initData();
        showLoadingView();
        OKHttp.get("https://www.appserver.example//api/user/common/multipleList", new StringCallBack<HttpRoot<AccountData>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<AccountData>> response) {
                // Requires the response content and its list to be non-null, since both are used
                // directly.
                AccountData accountData = response.body().content;
                businessNameText.setText(accountData.getBusiness_name());
                // The company view shows the username field.
                companyText.setText(accountData.getUsername());
                // Example: a list of two items hides the hint and shows the phone and both
                // accounts; an empty list shows the hint instead.
                if (accountData.getList().size() > 0) {
                    hintText.setVisibility(View.GONE);
                    phoneText.setText(accountData.getMobile());
                    accountList.setData(accountData.getList());
                    otherUnitLayout.setVisibility(View.VISIBLE);
                } else {
                    // With no mobile the hint says no phone is bound; otherwise it embeds the
                    // mobile number and says there are no other members.
                    if (TextUtils.isEmpty(accountData.getMobile())) {
                        hintText.setText("暂未绑定手机号");
                    } else {
                        hintText.setText("手机号为" + accountData.getMobile() + "暂无其他会员");
                    }
                    hintText.setVisibility(View.VISIBLE);
                    // Passes an empty list so the list view's accounts field no longer holds rows
                    // from an earlier load.
                    accountList.setData(new ArrayList<>());
                    otherUnitLayout.setVisibility(View.GONE);
                }

            }

            @Override
            public void onError(Response<HttpRoot<AccountData>> response) {
                // Shows the exception's message, so onError expects a response that carries an
                // exception.
                ToastUtils.show(response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                hideLoadingView();
            }
        });
    }
    /**
     * Tab index passed to MainActivity.start after a successful switch.
     */
    public static final int DEFAULT_TAB = 0;
}
