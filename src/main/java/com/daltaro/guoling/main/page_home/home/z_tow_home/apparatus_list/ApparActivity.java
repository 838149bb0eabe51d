/*
 * Builds an activity screen made of one list view with three header views stacked above the list
 * items. The base activity's hooks drive it in turn. The create hook sets and shows the title bar,
 * and the view hook finds the list and attaches the headers. The listener hook wires child clicks
 * inside items, and the data hook starts the list loading and sets a listener that only logs.
 */
package com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.home.view.reco_three.ThreeRecoView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparListTopView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparListView;
import com.daltaro.guoling.main.page_home.home.z_tow_home.apparatus_list.view.ApparShortcutView;

public class ApparActivity extends BaseXActivity {

    public ApparShortcutView shortcutView;
    public ThreeRecoView     recoView;
    public ApparListTopView  listTopView;

    public ApparListView listView;

    @Override
    public void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);

        setTitleText("器械专区");
        isTopVisible(true);
        isTitleVisible(true);
    }

    @Override
    public void initView() {
        super.initView();

        // The listener and data hooks both dereference listView, so they rely on this hook having
        // run before them.
        listView = findViewById(R.id.appar_list_view);

        shortcutView = new ApparShortcutView(this);
        recoView = new ThreeRecoView(this);
        listTopView = new ApparListTopView(this);

        // Adapter headers show top to bottom in the order they are added: shortcuts,
        // recommendations, then the list header.
        listView.getAdapter().addHeaderView(shortcutView);
        listView.getAdapter().addHeaderView(recoView);
        listView.getAdapter().addHeaderView(listTopView);
    }

    @Override
    public void initListener() {
        super.initListener();
        // Clicks on child views inside list items go to ApparItemChildClickListener, which is
        // handed this activity.
        listView.getAdapter().setOnItemChildClickListener(new ApparItemChildClickListener(this));
    }

    @Override
    public void initData() {
        super.initData();

        listView.refreshLoading();

        // DataRefreshListener only logs, so on this screen codes 100 and 101 from the list change
        // nothing else.
        listView.setOnViewChangeListener(new DataRefreshListener());
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_appar;
    }

}
