/*
 * Entry screen with three choice images and a back area, each wired to a WheelStepClickListener
 * with its own index from 0 to 3. Dark status-bar text is turned off, and the base title and top
 * areas are hidden.
 */
package com.daltaro.guoling.main.page_home.wheel;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;

public class WheelStartActivity extends BaseXActivity


{
    public ImageView mrcjImage;
    public ImageView jfcjImage;
    public ImageView hdcjImage;
    public LinearLayout backLayout;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_wheel_start;
    }




    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        getImmersionBar().upStatusBarTextDark(false);
        isTitleVisible(false);
        isTopVisible(false);

    }

    @Override
    public final void initListener() {
        super.initListener();
        // The views are found in initView, which must run before this or the listeners are set on
        // null references.
        mrcjImage.setOnClickListener(new WheelStepClickListener(this,0));
        jfcjImage.setOnClickListener(new WheelStepClickListener(this,1));
        hdcjImage.setOnClickListener(new WheelStepClickListener(this,2));
        backLayout.setOnClickListener(new WheelStepClickListener(this,3));
    }

    @Override
    public final void initView() {
        super.initView();
        backLayout =findViewById(R.id.whes_back);
        mrcjImage =findViewById(R.id.whees_mrcj);
        jfcjImage =findViewById(R.id.whees_jfcj);
        hdcjImage =findViewById(R.id.whees_hdcj);
    }
}
