/*
 * Personal-info card for the console. Once its layout is inflated, it finds the embedded
 * MinyUserView and requests the home-page data at once, with the reply going to a
 * MinyUserRefreshListener built around that view.
 */
package com.daltaro.guoling.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserRefreshListener;
import com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view.MinyUserView;

/**
 * 控制台，个人信息
 */
public class ConTUserView extends BaseXViewGroup {

    /**
     * Looked up in iniView. It stays null until then.
     */
    public MinyUserView userView;

    public ConTUserView( Context context) {
        super(context);
    }

    public ConTUserView( Context context,  AttributeSet attrs) {
        super(context, attrs);
    }

    public ConTUserView( Context context,  AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_tuser_con;
    }

    @Override
    public final void iniView() {
        super.iniView();
        //用户信息控件
        userView = findViewById(R.id.miny_user_view);
        // The lookup above has to come first, because the listener is built around userView. A new
        // request is sent every time iniView runs.
        PublicHttp.getInstance().getYwyHomePage(new MinyUserRefreshListener(userView));
    }
}
