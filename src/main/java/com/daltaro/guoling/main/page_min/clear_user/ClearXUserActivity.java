/*
 * Screen titled 注销账户, built from activity_clear_user, that sets its layout and title and adds no
 * behaviour of its own.
 */
package com.daltaro.guoling.main.page_min.clear_user;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

/**
 * 注销账户: opened from the settings row; the app's code holds no cancellation request, so the
 * screen shows only its title.
 */
public class ClearXUserActivity extends BaseXActivity {

    @Override
    public final int getLayoutId() {
        return R.layout.activity_clear_user;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("注销账户");
    }
}
