/*
 * Shows the personal-information list: a privacy statement built around the app name, then rows
 * for each kind of collected data. initView writes that statement and registers six row ids with
 * setOnClick, and onClick routes each id: two rows just close the screen, others open
 * AddressActivity, HuntNewActivity or OrderMangerActivity, and the last requests the home page
 * behind a loading view.
 */
package com.daltaro.guoling.main.page_min.msg_user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import callbacks.HomePageCallback;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.module.hunt_list.HuntNewActivity;
import com.daltaro.guoling.module.order.OrderMangerActivity;
import com.daltaro.guoling.ui.activits.AddressActivity;

/**
 * 个人信息
 */
public class UserMsgListActivity extends BaseXActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_user_msg_list;
    }

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        isTopVisible(true);
        isTitleVisible(true);

        setTitleText("个人信息清单");
    }

    @Override
    public void initView() {
        super.initView();
        ((TextView) findViewById(R.id.msg_user_title)).setText(getString(R.string.app_name) + "尊重并保护您的隐私，并将依照适用法律的要求在处理个人信息过程中采取必要的保护措施以保证您个人信息的安全性。为了向您提供基本功能以及附加功能，我们需要收集您的个人信息，或者申请打开您设备的特定权限。以下我们将逐一说明您个人信息的收集情况，以便您快速查询。");

        // Every id listed here has a matching case in onClick below, so adding a row means adding
        // it in both places.
        setOnClick(new int[]{R.id.msg_user_xm, R.id.msg_user_lxfs, R.id.msg_user_dzhi, R.id.msg_user_sous, R.id.msg_user_dindan, R.id.msg_user_zizhi});
    }

    @Override
    public void onClick(View view) {
        super.onClick(view);
        switch (view.getId()) {
            // This row and the next one only finish this screen, returning to whatever opened it.
            case R.id.msg_user_xm:
                finish();
                break;
            case R.id.msg_user_lxfs:
                finish();
                break;
            case R.id.msg_user_dzhi:
                startActivity(new Intent(this, AddressActivity.class));
                break;
            case R.id.msg_user_sous:
                HuntNewActivity.start(this);
                break;
            case R.id.msg_user_dindan:
                OrderMangerActivity.start(this, 0);
                break;
            case R.id.msg_user_zizhi:
                // The loading view is shown before the request; nothing in this class hides it
                // again, so that is left to the callback that receives this activity.
                showLoadingView();
                PublicHttp.getInstance().getHomePage(new HomePageCallback(this));
                break;
        }
    }
}
