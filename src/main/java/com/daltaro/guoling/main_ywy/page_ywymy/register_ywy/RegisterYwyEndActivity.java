/*
 * Registration success page that keeps the phone and password passed by ImageUploadListener. Its
 * exit button uses RegisterClickListener type 3, which falls to the default case and opens
 * LoginActivity with those values.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.register_ywy;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class RegisterYwyEndActivity extends BaseXActivity{

    public String phone;
    public String password;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注册成功");

        // Keys must match the ones ImageUploadListener writes; a missing extra leaves the field
        // null.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("pass");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_register_ywy_end;
    }

    @Override
    public void initView() {
        super.initView();
        findViewById(R.id.endt_out).setOnClickListener(new RegisterClickListener(this,3));
    }
}
