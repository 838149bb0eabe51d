/*
 * Header that combines a MinyCheckView, a MinyUserView and a drawable text button. iniView binds
 * the three children and recolours the user's name, QR icon and lishu text with color C7. The
 * button goes through ViewClickDispatcher with code 8. upYwyUser requests the salesman home page
 * for the user view and installs a MinyTopChangeListener that links this header with the caller's
 * listener.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.content.Context;
import android.util.AttributeSet;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.TextViewDrawable;

import listeners.ywymine.YwyMineFragment;

public class MinyTopView extends BaseXViewGroup {
    public MinyTopView(Context context) {
        super(context);
    }

    public MinyTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinyTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MinyCheckView checkView;
    public MinyUserView userView;
    public TextViewDrawable qmButton;

    @Override
    public int getLayoutId() {
        return R.layout.view_miny_top;
    }

    @Override
    public final void iniView() {
        super.iniView();
        checkView = findViewById(R.id.miny_check_view);
        userView = findViewById(R.id.miny_user_view);
        qmButton = findViewById(R.id.miny_user_qm);

        // setNameColor also tints the QR code image, so both the name and the icon take C7.
        userView.setNameColor(getContext().getColor(R.color.C7));
        userView.setLishuColor(getContext().getColor(R.color.C7));
    }

    @Override
    public final void initListener() {
        super.initListener();
        qmButton.setOnClickListener(new ViewClickDispatcher(this, 8));
    }

    public void setFragment(YwyMineFragment fragment) {
    }

    /**
     * Only replaces the button's text; the click routing set in initListener stays as it is.
     */
    public void setQm(String str) {
        qmButton.setText(str);
    }

    public void upYwyUser(OnAppListener.OnViewChangeListener listener) {
        // Each call sends a new request whose listener updates userView, then gives userView a
        // change listener wrapping both this header and the given listener.
        PublicHttp.getInstance().getYwyHomePage(new MinyUserRefreshListener(userView));
        userView.setOnViewChangeListener(new MinyTopChangeListener(this, listener));
    }
}
