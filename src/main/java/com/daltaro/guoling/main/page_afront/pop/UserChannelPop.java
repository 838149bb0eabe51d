/*
 * Popup with two text entries inside a container. initView finds the views and sizes the container
 * through setWidthSize with a 0.8 factor. initListener then gives each entry its own listener that
 * receives this popup, so initView must run before initListener.
 */
package com.daltaro.guoling.main.page_afront.pop;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import app.popup.listener.UserChannelPopFirstClickListener;
import app.popup.listener.UserChannelPopSecondClickListener;

public class UserChannelPop extends BaseXPopup {

    public LinearLayout container;
    public TextView regionText;
    public TextView salesmanText;

    @Override
    public final void initListener() {

        super.initListener();
        regionText.setOnClickListener(new UserChannelPopFirstClickListener(this));
        salesmanText.setOnClickListener(new UserChannelPopSecondClickListener(this));
    }
    @Override
    public final void initView() {
        super.initView();
        container = (LinearLayout) findViewById(R.id.pop_uch_lyout);
        regionText = (TextView) findViewById(R.id.pop_uch_khu);
        salesmanText = (TextView) findViewById(R.id.pop_uch_ywy);
        setWidthSize(container,0.8);
    }


    @Override
    public final int getLayoutId() {
        return R.layout.pop_user_ceannel;
    }

    protected UserChannelPop() {
        super(null);
    }
}
