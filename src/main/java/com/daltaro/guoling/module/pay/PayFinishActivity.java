/*
 * Shows the payment-success page and posts a status request whose callback may open an
 * advertisement pop-up. The home and about buttons lead to YwyActivity for salesmen and to
 * MainActivity for everyone else.
 */
package com.daltaro.guoling.module.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.main_ywy.YwyActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.util.HashMap;

public class PayFinishActivity extends BaseActivity {
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void onCreateUI(Bundle extras) {
        setContentView(R.layout.activity_pay_finish);
        // Binding must follow setContentView so that the annotated views already exist in the
        // inflated layout.
        ButterKnife.bind(this);

        tvTitleCenter.setText("支付成功");

        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("orderType", -1);
        }

        // Posts an empty parameter map; the callback keeps this activity so that Glide and the
        // pop-up have a host.
        OKHttp.post(new HashMap<>(), "https://www.shop.example//api/promotion/get_choujiang_status", new ChoujiangStatusCallback(this, this));
    }

    @OnClick({R.id.iv_btn_back, R.id.tv_btn_home, R.id.tv_btn_about})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Back only closes this page; the other two buttons start a new page without finishing
            // this one.
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_home:
                // Salesmen get YwyActivity with type 0 here and type 2 for the about button; other
                // users get MainActivity.start with 0 or 3 as its first argument.
                if (UserStore.isSalesman()) {
                    Intent intent = new Intent(this, YwyActivity.class);
                    intent.putExtra("type", 0);
                    startActivity(intent);
                } else {
                    MainActivity.start(this, 0, 0);
                }
                break;
            case R.id.tv_btn_about:
                if (UserStore.isSalesman()) {
                    Intent intent = new Intent(this, YwyActivity.class);
                    intent.putExtra("type", 2);
                    startActivity(intent);
                } else {
                    MainActivity.start(this, 3, 0);
                }
                break;
        }
    }
}
