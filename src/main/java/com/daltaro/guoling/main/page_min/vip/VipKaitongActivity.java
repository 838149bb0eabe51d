/*
 * Screen that shows a list of VIP opening records. initCreate turns on the top bar and sets the
 * title text. initView then finds the VipKtListView in the layout and starts its first load.
 */
package com.daltaro.guoling.main.page_min.vip;

import android.os.Bundle;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.main.page_min.vip.view.VipKtListView;

public class VipKaitongActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;

    @Override
    public final int getLayoutId() {
        return R.layout.activity_vip_kaitong;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        isTopVisible(true);
        isTitleVisible(true);
        setTitleText("开通记录");
    }

    @Override
    public final void initView() {
        super.initView();
        // The view can only be found after super.initView has run, so the load is started there.
        VipKtListView view = findViewById(R.id.vip_kto_view);
        view.refreshLoading();
    }
}
