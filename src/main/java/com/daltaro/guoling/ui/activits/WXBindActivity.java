/*
 * Shows the user's WeChat binding state and starts the bind or unbind flow. onCreateUI fills name,
 * phone and unit from intent extras and shows the bound layout only when the "status" extra is 1;
 * it defaults to 0, which means unbound. It also registers with the event bus, and onDestroy
 * unregisters, so the two calls must stay paired. A MsgEvent with action 4 switches to the bound
 * layout, and UnbindCallback switches back after a successful unbind.
 */
package com.daltaro.guoling.ui.activits;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.loading.LoadingView;
import com.daltaro.guoling.base.xxbase.event.MsgEvent;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.dialog.DialogUI;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.ThreadMode;

public class WXBindActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_phone)
    TextView tvPhone;

    @BindView(R.id.tv_unit)
    TextView tvUnit;

    @BindView(R.id.ll_status_unbind)
    LinearLayout llStatusUnbind;

    @BindView(R.id.iv_status)
    ImageView ivStatus;

    @BindView(R.id.ll_status_bind)
    LinearLayout llStatusBind;

    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;


    /**
     * Read by UnbindCallback, which null-checks it before dismissing.
     */
    public LoadingView loadingView;

    /**
     * Time in milliseconds of the last accepted bind click. The starting value 0 lets the first
     * click through.
     */
    public long lastBindClickTime = 0;

    /**
     * After each call exactly one of the two status layouts is visible; the icon is the same in
     * both states.
     */
    public final void setBindStatus(boolean bindStatus) {

        if (bindStatus) {//绑定微信状态
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.VISIBLE);
            llStatusUnbind.setVisibility(View.GONE);
        } else {
            ivStatus.setImageResource(R.drawable.icon_logo);
            llStatusBind.setVisibility(View.GONE);
            llStatusUnbind.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public final void onCreateUI(Bundle bundle) {
        setContentView(R.layout.activity_bind_wx);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            tvName.setText("" + intent.getStringExtra("userName"));
            tvPhone.setText("" + intent.getStringExtra("phone"));
            tvUnit.setText("" + intent.getStringExtra("msn"));
            setBindStatus(intent.getIntExtra("status", 0) == 1);
        }

        tvTitleCenter.setText("微信绑定");

        EventBusHelper.getDefault().register(this);
    }


    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the layouts can be changed directly. Action codes other
     * than 4 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void unBind(MsgEvent event) {
        if (event.action == 4) {
            setBindStatus(true);
        }
    }

    @OnClick({R.id.iv_btn_back, R.id.iv_btn_more, R.id.tv_btn_unbind, R.id.tv_btn_bind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_bind:

                // Example: after a click accepted at 10000 ms, a click at 12500 ms (2500 ms later)
                // is ignored, but one at 13100 ms is accepted. Rapid taps therefore send at most
                // one auth request every 3 seconds.
                if ((System.currentTimeMillis() - lastBindClickTime) < 3000)
                    return;

                lastBindClickTime = System.currentTimeMillis();


                IWXAPI wxapi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
                // Builds a WeChat SendAuth request with the userinfo scope and a fixed state
                // value, then sends it through the SDK's API object.
                SendAuth.Req req = new SendAuth.Req();
                req.scope = "snsapi_userinfo";
                req.state = "wechat_bind";
                wxapi.sendReq(req);

                break;

            case R.id.tv_btn_unbind:
                // Unbinding starts only from the confirm dialog, whose listener receives this
                // activity.
                DialogUI.createHint(WXBindActivity.this, "解除微信绑定后，将不能继续使用微信快捷登录", "解绑", new WXBindDialogListener(this));
                break;

        }
    }


}
