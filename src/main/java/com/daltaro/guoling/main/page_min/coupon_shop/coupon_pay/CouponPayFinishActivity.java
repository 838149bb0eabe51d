/*
 * Confirmation screen that CouponPayActivity.onPaySuccess opens after a confirmed payment.
 * initCreate sets the title, and getLayoutId supplies the activity_rec_pay_finish layout.
 */
package com.daltaro.guoling.main.page_min.coupon_shop.coupon_pay;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;

public class CouponPayFinishActivity extends BaseXActivity {

    /**
     * Bound by id to the centre title view of that layout.
     */
    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("购买成功");
        Intent intent = getIntent();
        if (intent != null) {
            intent.getIntExtra("orderType", -1);
        }
    }

    @Override
    public final int getLayoutId() {
        return R.layout.activity_rec_pay_finish;
    }
}
