/*
 * Chinese herb area screen holding one ChRootListView, which starts loading as soon as initView
 * finds it. initListener sends clicks on child views inside the list's rows to
 * HerbItemClickListener, which is given this activity.
 */
package com.daltaro.guoling.main.page_home.chinese_herb;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_home.chinese_herb.view.ChRootListView;

import app.herb.listener.HerbItemClickListener;

public class ChineseHerbActivity extends BaseXActivity {

    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_chainese_herb;
    }

    public ChRootListView rootListView;

    @Override
    public final void initCreate(Bundle bundle) {
        super.initCreate(bundle);

        this.setTitleText("中药专区");

    }

    @Override
    public final void initView() {
        super.initView();
        rootListView = this.findViewById(R.id.ch_root_view);
        rootListView.refreshLoading();
    }


    @Override
    public final void initListener() {
        super.initListener();
        // This is the child-view click hook, so taps on views inside a row go here, not plain row
        // taps.
        rootListView.getAdapter().setOnItemChildClickListener(new HerbItemClickListener(this));
    }

}
