/*
 * Shows a themed list of combination items inside a zone page. initCreate reads the ZoneTitleBean
 * argument and keeps its color. initView finds the views, starts the list's first load and tints
 * the root layout with that color. initListener sends the list's child-view taps to
 * ZoneComItemClickListener, which reaches the list again through this fragment's listView field.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneComListView;

public class ZoneComFragment extends BaseZoneFragment {

    public LinearLayout rootLayout;
    public ZoneComListView listView;

    /**
     * Set only in initCreate; it must be null, empty or a string Color.parseColor accepts, such as
     * #RRGGBB, because parseColor throws on anything else.
     */
    public String themeColor;

    @Override
    public final int getLayoutId() {
        return R.layout.fragment_zone_com;
    }

    @Override
    public final void initView() {
        super.initView();
        rootLayout = findViewById(R.id.view_zcom_lyout);
        listView = findViewById(R.id.view_zcom_list);

        listView.refreshLoading();
        if (!TextUtils.isEmpty(themeColor))
            rootLayout.setBackgroundColor(Color.parseColor(themeColor));
    }

    @Override
    public final void initCreate(View view) {
        super.initCreate(view);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Expects the caller to have stored a ZoneTitleBean under the key "ZoneTitleBean", as
            // ZoneComRootFragment.selectTab does.
            ZoneTitleBean titleBean = (ZoneTitleBean) bundle.getSerializable("ZoneTitleBean");
            themeColor = titleBean.color;
        }
    }

    @Override
    public final void initListener() {
        super.initListener();
        listView.getAdapter().setOnItemChildClickListener(new ZoneComItemClickListener(this));
    }
}
