/*
 * Zone screen holding one list view, tinted with the zone color taken from the ZoneTitleBean
 * argument. initCreate reads the color. initView finds the list, starts its loading and applies
 * the color. initListener hands row button taps to GoodsClickListener, which reads rows back
 * through fullListView.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.zone.ZoneTitleBean;
import com.daltaro.guoling.main.page_home.zone_all.view.ZoneFullListView;

public class ZoneFullFragment extends BaseZoneFragment {

    public ZoneFullListView fullListView;

    public String color;

    public LinearLayout layout;

    @Override
    public void initCreate(View root) {
        super.initCreate(root);
        Bundle arguments = getArguments();
        if (arguments != null) {
            // Only the color is kept; the bean itself is not stored in a field.
            ZoneTitleBean titleBean = (ZoneTitleBean) arguments.getSerializable("ZoneTitleBean");
            this.color = titleBean.color;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_zone_mjian;
    }


    @Override
    public void initListener() {
        super.initListener();
        // fullListView is assigned in initView, so initView must have run before this.
        fullListView.getAdapter().setOnItemChildClickListener(new GoodsClickListener(this));
    }

    @Override
    public void initView() {
        super.initView();
        layout = (LinearLayout) findViewById(R.id.view_zcom_lyout);
        fullListView = (ZoneFullListView) findViewById(R.id.full_list_view);
        // The list starts its own loading as soon as it is found; this fragment submits no request
        // of its own.
        fullListView.refreshLoading();
        if (!TextUtils.isEmpty(color)) {
            layout.setBackgroundColor(Color.parseColor(color));
        }
    }
}
