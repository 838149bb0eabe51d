/*
 * Shows the order-submitted page for a PlaceOrder passed in the intent, with its number, its
 * payable amount and pay and scan actions, and loads freight lines into the PlaceXluView. It
 * registers with the EventBus in onCreateUI and unregisters in onDestroy, so an OrderPay event
 * delivered on the main thread can mark a matching order as paid. The pay action opens the payment
 * list through CommonUtils, and the scan action opens OrderDetailActivity.
 */
package com.daltaro.guoling.module.place;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.BaseActivity;
import com.daltaro.guoling.base.xxbase.http.OKHttp;
import com.daltaro.guoling.base.xxbase.http.bean.HttpRoot;
import com.daltaro.guoling.base.xxbase.http.call.StringCallBack;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.mod_bean.XluLineBean;
import com.daltaro.guoling.bean.place_bean.PlaceOrder;
import com.daltaro.guoling.main.MainActivity;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.module.order.OrderDetailActivity;
import com.daltaro.guoling.module.place.view.PlaceXluView;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lzy.okgo.model.Response;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class OrderPlaceActivity extends BaseActivity {

    @BindView(R.id.tv_title_center)
    TextView tvTitleCenter;
    @BindView(R.id.cl_unit_1)
    ConstraintLayout clUnit1;
    @BindView(R.id.tv_order_code_1)
    TextView tvOrderCode1;
    @BindView(R.id.tv_price_1)
    TextView tvPrice1;
    @BindView(R.id.tv_pay_1)
    TextView tvPay1;
    @BindView(R.id.tv_scan_1)
    TextView tvScan1;
    @BindView(R.id.tv_payf_1)
    TextView tvPayFinish1;
    @BindView(R.id.tv_btn_1)
    TextView tv_btn_1;
    @BindView(R.id.place_xlu_view)
    PlaceXluView place_xlu_view;
    @BindView(R.id.iv_btn_more)
    ImageView ivBtnMore;

    /**
     * This stays null when the intent lacks the extra; the event handler and the click handlers
     * test for that before using it.
     */
    public PlaceOrder placeOrder;

    @Override
    public final void onCreateUI(Bundle extras) {
        setContentView(R.layout.activity_order_commit_finish);
        ButterKnife.bind(this);
        // Registration comes before the null check, so when the page finishes early, onDestroy
        // still has a registration to remove.
        EventBusHelper.getDefault().register(this);

        Intent intent = getIntent();
        if (intent != null) {
            placeOrder = (PlaceOrder) intent.getSerializableExtra("PlaceOrder");
        }
        // finish() does not stop this method, so return right after it when the order is missing.
        if (placeOrder == null) {
            finish();
            return;
        }

        tvTitleCenter.setText("提交成功");
        // Hidden for salesmen, so they cannot reach the MainActivity shortcut that tv_btn_1 opens
        // in onViewClickedSkip.
        tv_btn_1.setVisibility(UserStore.isSalesman() ? View.GONE : View.VISIBLE);

        tvOrderCode1.setText(placeOrder.getOrderNumber());
        tvPrice1.setText(PriceFormatter.formatPrice(placeOrder.getPayableAmount()));
        // 0.001 serves as a tolerance on the double amount: 0.0 or 0.0004 hides the pay button,
        // while 0.01 keeps it. Payment method 3 hides it whatever the amount.
        if (placeOrder.getPayableAmount() < 0.001 || placeOrder.getPaymentMethod() == 3) {
            tvPay1.setVisibility(View.GONE);
        }

        OKHttp.get("https://www.shop.example//api/user/info/freightLine", new StringCallBack<HttpRoot<List<XluLineBean>>>(this) {
            @Override
            public void onSuccessPerfect(Response<HttpRoot<List<XluLineBean>>> response) {
                // Null content leaves the freight-line view as it was.
                if (response.body().content != null) {
                    place_xlu_view.setData(response.body().content);
                }
            }
        });

    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        EventBusHelper.getDefault().unregister(this);
    }

    /**
     * 刷新代表订单的付款成功状态
     *
     * @param orderPay 传来的信息对象
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageWxPay(OrderPay orderPay) {
        // Only status 0 for this exact order number updates the row; the placeOrder test covers
        // the case where no order was loaded.
        if (orderPay.getStatus() == 0 && placeOrder != null && orderPay.getOrderNumber().equals(placeOrder.getOrderNumber())) {
            tvPayFinish1.setVisibility(View.VISIBLE);
            // Hiding the pay button stops this page from offering a second payment for an order
            // already reported paid.
            tvPay1.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.iv_btn_back, 2131362927, R.id.tv_btn_1, R.id.tv_btn_2})
    public void onViewClickedSkip(View view) {
        switch (view.getId()) {
            case R.id.iv_btn_back:
                finish();
                break;
            case R.id.tv_btn_1:
                MainActivity.start(this, 3, 0);
                break;
            case R.id.tv_btn_2:
                MainActivity.start(this, 0, 0);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_pay_1, R.id.tv_scan_1})
    public void onViewClicked(View view) {
        if (placeOrder == null) {
            return;
        }

        switch (view.getId()) {
            case R.id.tv_scan_1:
                if (placeOrder != null) {
                    OrderDetailActivity.start(this, placeOrder.getOrderNumber());
                }
                break;
            case R.id.tv_pay_1:
                if (placeOrder != null) {
                    // Passes 1, the order's id, number and payable amount, and the list 1, 2 and
                    // 3, which is the same call that OrderPlaceClickListener makes.
                    CommonUtils.loadPayList(this, 1, placeOrder.getId(), placeOrder.getOrderNumber(), placeOrder.getPayableAmount(), Arrays.asList(1, 2, 3));
                }
                break;
        }
    }
}
