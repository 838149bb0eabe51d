/*
 * Welfare activity that fetches the welfare config when it starts and shows its cover image. An OK
 * button opens the VIP popup, and a back button closes the screen. initListener needs initView to
 * have run first, because it attaches handlers to the fields that initView fills. initData shows
 * the loading view, which the request callback hides on both success and failure.
 */
package com.daltaro.guoling.main.page_min.vip.welfare;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;

public class WelfareConfigActivity extends BaseXActivity {
    public static final int DEFAULT_TYPE = 0;
    public ImageView coverImage;
    public LinearLayout backButton;
    public TextView okButton;

    @Override
    public final void initCreate(final Bundle bundle) {
        super.initCreate(bundle);
        // The top bar and title are both hidden, and the status bar text is set not to be dark.
        this.isTopVisible(false);
        this.isTitleVisible(false);
        this.getImmersionBar().upStatusBarTextDark(false);
    }

    @Override
    public final void initData() {
        super.initData();
        this.showLoadingView();
        CommonApi.buildWelConfig().submit(new WelfareConfigActivity$3(this));
    }

    @Override
    public final void initListener() {
        super.initListener();
        this.okButton.setOnClickListener(new WelfareButtonClickListener(this, 0));
        this.backButton.setOnClickListener(new WelfareButtonClickListener(this, 1));
    }

    @Override
    public final void initView() {
        super.initView();
        this.coverImage = (ImageView) this.findViewById(R.id.wel_img_bg);
        this.backButton = (LinearLayout) this.findViewById(R.id.wel_back);
        this.okButton = (TextView) this.findViewById(R.id.wel_ok);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // This request goes out on every resume, including each return from another screen, not
        // only the first start.
        PublicHttp.getInstance().getVipPop();
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_config_welfare;
    }
}
