/*
 * Panel with a choose-user button and text fields for a name, a phone and one more value. During
 * iniView it hides itself and immediately requests the home page data, using a
 * MinyCheckUserListener bound to this view. The panel stays hidden unless something later changes
 * its visibility. The choose button goes through ViewClickDispatcher with code 6.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;

public class MinyCheckView extends BaseXViewGroup {
    public MinyCheckView(Context context) {
        super(context);
    }

    public MinyCheckView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyCheckView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public TextView chooseUserView;
    public TextView userNameView;
    public TextView userPhoneView;
    public TextView userDianView;

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_check;
    }

    @Override
    public final void iniView() {
        super.iniView();
        chooseUserView = findViewById(R.id.miny_choose_user);
        userNameView = findViewById(R.id.miny_user_name);
        userPhoneView = findViewById(R.id.miny_user_phone);
        userDianView = findViewById(R.id.miny_user_dian);
        //init
        this.setVisibility(GONE);
        loadHomePage();
    }

    @Override
    public final void initListener() {
        super.initListener();
        chooseUserView.setOnClickListener(new ViewClickDispatcher(this, 6));
    }

    /**
     * Public so that the request can be repeated. Each call sends a new request with a new
     * listener bound to this view.
     */
    public final void loadHomePage(){
        PublicHttp.getInstance().getHomePage(new MinyCheckUserListener(this));
    }
}
