/*
 * Hosts the coupon-center screen: an advert fragment above a CouponAllFragment list, plus a bottom
 * receive-all bar. The list's page callback fills receiveIds and shows or hides that bar.
 * CouponReceiveCallback shrinks the same list after single-coupon receives, and the bar's click
 * sends all remaining ids at once. onCreateUI must bind the views and create both fragments before
 * those callbacks run, because they reach into advFragment, couponFragment and the bar views
 * directly.
 */
package com.daltaro.guoling.module.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.dialog.ShortcutMenu;
import com.daltaro.guoling.main.page_min.msg.MsgBadgeController;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.ui.base.AdvFragment;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import util.EditTextUtil;

import java.util.ArrayList;

/**
 * 卡券中心
 */
public class CouponActivity extends BaseActivity {
    /**
     * Public so TieredPosterCallback can hand it advert items; null until onCreateUI runs.
     */
    public AdvFragment advFragment;
    public CouponAllFragment couponFragment;

    public static void start(Context context) {
        EditTextUtil.startActivity(context, CouponActivity.class);
    }

    /**
     * Raw list of Integer coupon ids still open to receive. CouponPageCallback replaces it after
     * every successful page load and CouponReceiveCallback shrinks it; it is null until the first
     * load succeeds.
     */
    public ArrayList receiveIds;

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;
    /**
     * Built on the first tap of the more button and reused afterwards, so repeated taps show the
     * same menu instance.
     */
    public ShortcutMenu moreDialog;

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more, R.id.tv_btn_receive})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.iv_btn_more:
                if (moreDialog == null) {
                    moreDialog = new ShortcutMenu(this);
                }
                moreDialog.showMenu();
                break;
            case R.id.tv_btn_receive:
                // Sends every id in receiveIds in one request; the bar carrying this button is
                // shown only while that list is non-empty.
                CommonApi.buildCouponReceiveAllApi(receiveIds).submit(new RequestBack<ResponseData<String>>() {
                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onSuccess(ResponseData<String> data) {
                        // Only code 200 counts as success; any other code shows the server message
                        // instead.
                        if (data.getCode() == 200) {
                            CmToast.showLong(CouponActivity.this, "领取成功");
                            // Reloading the list lets CouponPageCallback rebuild receiveIds and
                            // the bar's count from the new receive flags.
                            couponFragment.refreshAndLoading();
                        } else {
                            CmToast.showLong(CouponActivity.this, data.getMessage());
                        }
                    }

                    @Override
                    public void onFailed(ERR err) {
                        CmToast.showLong(CouponActivity.this, "领取失败,请检查网络是否通畅");
                    }
                });
                break;
        }
    }

    @BindView(R.id.ll_btn_receive)
    LinearLayout llBtnReceive;
    @BindView(R.id.tv_btn_receive)
    TextView tvBtnReceive;

    @Override
    public final void onCreateUI(Bundle savedInstanceState) {
        //设置主布局
        setContentView(R.layout.activity_coupon);
        //绑定布局;
        ButterKnife.bind(this);

        tvTitleCenter.setText("领券中心");
        findViewById(R.id.iv_btn_more).setVisibility(View.VISIBLE);
        // The badge controller is attached to the same more button made visible just above.
        msgClass = new MsgBadgeController(this, findViewById(R.id.iv_btn_more));

        advFragment = AdvFragment.newInstance();

        // The list fragment gets an empty argument bundle; all its data comes from its own paged
        // requests.
        Bundle bundle = new Bundle();
        CouponAllFragment commonFragment = new CouponAllFragment();
        commonFragment.setArguments(bundle);
        couponFragment = commonFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both fragments go in one transaction, each replacing whatever already occupies its
        // container.
        androidx.fragment.app.FragmentTransaction transaction = EditTextUtil.beginTransaction(fragmentManager, fragmentManager);
        transaction.replace(R.id.fragment_adv, advFragment);
        transaction.replace(R.id.fragment_content, couponFragment);
        transaction.commit();
    }
}
