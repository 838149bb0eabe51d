/*
 * Second registration screen that receives the phone and password from the first step through
 * intent extras. It collects username, company, user type and address. Region ids and userType
 * live on this activity and are filled by the address and level pickers, and
 * Register2ClickListener later reads all of them to build the register request. initView must run
 * before initListener, which attaches listeners to the views it finds.
 */
package com.daltaro.guoling.main.page_afront.register;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

import java.util.ArrayList;

public class Register2Activity extends BaseXActivity {

    public static final int defaultValue = 0;
    public ImageView closeImage;
    public LinearLayout backLayout;
    public TextView addressText;
    public TextView userTypeText;
    public TextView okButton;
    public EditText companyInput;
    public EditText usernameInput;
    public EditText detailAddressInput;
    /**
     * Region ids stay -1 until the address picker reports a choice. Their current values are also
     * passed to the picker to seed its selection.
     */
    public int provinceId = -1;
    public int cityId = -1;
    public int districtId = -1;
    /**
     * 0 means no user type has been chosen. Register2ClickListener refuses to submit while it is
     * 0, and Register2LevelListener replaces it with the chosen level's id.
     */
    public int userType = 0;
    public String phone;
    public String password;
    public ArrayList dataList;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        dataList = new ArrayList();
        // These values are sent with only their spaces removed when the form is submitted.
        phone = getIntent().getStringExtra("phone");
        password = getIntent().getStringExtra("pass");
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Types 0 to 3 map to submit, back to login, close and address picker in
        // Register2ClickListener.
        okButton.setOnClickListener(new Register2ClickListener(this, 0));
        backLayout.setOnClickListener(new Register2ClickListener(this, 1));
        closeImage.setOnClickListener(new Register2ClickListener(this, 2));
        addressText.setOnClickListener(new Register2ClickListener(this, 3));
        userTypeText.setOnClickListener(new Register2LevelClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        closeImage = (ImageView) findViewById(R.id.reg2_close);
        backLayout = (LinearLayout) findViewById(R.id.reg2_back);
        addressText = (TextView) findViewById(R.id.reg2_shdz);
        companyInput = (EditText) findViewById(R.id.reg2_qymc);
        userTypeText = (TextView) findViewById(R.id.reg2_yhlx);
        usernameInput = (EditText) findViewById(R.id.reg2_yhm);
        detailAddressInput = (EditText) findViewById(R.id.reg2_xxshdz);
        okButton = (TextView) findViewById(R.id.reg2_ok);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_2;
    }

    @Override
    public final boolean ishideBar() {
        return false;
    }
}
