/*
 * Form screen for registering a customer on the user's behalf. initCreate loads the user levels
 * and their names for the type picker. initView finds the form views and initListener wires
 * submit, address and type clicks to the listener classes. Those classes read and write this
 * activity's public fields directly, and initListener dereferences views found in initView, so it
 * needs initView to have run first.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_register;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;
import com.daltaro.guoling.manage.UserStore;

import java.util.ArrayList;
import java.util.List;

public class HelpRegisterActivity extends BaseXActivity {

    /**
     * Means that no user type has been chosen, and submit rejects it.
     */
    public static final int DEFAULT_TYPE = 0;

    public EditText addressDetailEdit;
    public EditText nameEdit;
    public EditText accountEdit;

    public EditText phoneEdit;
    public TextView addressView;

    public TextView typeView;
    public TextView submitView;
    /**
     * Each code stays -1 until AddressSelectCallback sets it; the current values are also passed
     * into the address dialog as its starting selection.
     */
    public int provinceCode = -1, cityCode = -1, districtCode = -1;
    public int selectedType=DEFAULT_TYPE;
    /**
     * userLevels and typeNames line up by index, which TypeSelectCallback relies on to turn a
     * picked position into a level id.
     */
    public List<UserLevelBean> userLevels;
    public ArrayList<String> typeNames;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_register_help;
    }

    @Override
    public final void initCreate(Bundle state) {
        super.initCreate(state);

        setTitleText("代客注册");
        isTitleVisible(true);
        isTopVisible(true);

        userLevels = UserStore.getUserLevels();
        typeNames = new ArrayList<>();
        // With no stored levels the type list stays empty.
        if (userLevels != null) {
            for (UserLevelBean it : userLevels) {
                typeNames.add(it.name);
            }
        }

    }


    @Override
    public final void initListener() {
        super.initListener();

        submitView.setOnClickListener(new RegisterClickListener(this, 0));
        addressView.setOnClickListener(new RegisterClickListener(this, 1));
        typeView.setOnClickListener(new UserTypeClickListener(this));
    }

    @Override
    public final void initView() {
        super.initView();

        addressDetailEdit = ((EditText) findViewById(R.id.reg2_xxshdz));
        nameEdit = ((EditText) findViewById(R.id.reg2_xm));
        accountEdit = ((EditText) findViewById(R.id.reg2_yhm));
        EditText inputPas = ((EditText) findViewById(R.id.reg2_mima));
        phoneEdit = ((EditText) findViewById(R.id.reg2_phone));

        addressView = (TextView) findViewById(R.id.reg2_shdz);
        typeView = (TextView) findViewById(R.id.reg2_yhlx);

        submitView = (TextView) findViewById(R.id.reg2_ok);
    }
}
