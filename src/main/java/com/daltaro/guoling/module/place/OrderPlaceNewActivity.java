/*
 * Shows the order-confirmation page for a PlaceOrder from the intent, filling in the order number,
 * the payable amount and the current user's delivery address. BaseXActivity supplies the layout
 * through getLayoutId and calls the init hooks. initData uses views found in initView and the
 * order read in initCreate, so both of those must run before it. An EventBus subscription, opened
 * in initCreate and closed in onDestroy, hides the pay layout when a matching OrderPay reports
 * status 0.
 */
package com.daltaro.guoling.module.place;

import app.tagged.EventBusHelper;
import org.greenrobot.eventbus.Subscribe;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXActivity;
import com.daltaro.guoling.bean.common.OrderPay;
import com.daltaro.guoling.bean.place_bean.PlaceOrder;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.PriceFormatter;

import org.greenrobot.eventbus.ThreadMode;

public class OrderPlaceNewActivity extends BaseXActivity {

    /**
     * It is read without a null check; if the extra is absent, initData throws into its catch,
     * which only logs, and the views stay unfilled.
     */
    public PlaceOrder placeOrder;
    public TextView orderNumberText;
    public TextView priceText;
    public TextView addressNameText;
    public TextView addressPhoneText;
    public TextView addressDetailText;
    public LinearLayout okLayout;
    public TextView goButton;
    public TextView okButton;


    @Override
    public final int getLayoutId() {
        return R.layout.activity_order_sure_finish;
    }

    @Override
    public final void initCreate(Bundle savedInstanceState) {
        super.initCreate(savedInstanceState);
        setTitleText("提交订单");
        placeOrder = (PlaceOrder) getIntent().getSerializableExtra("PlaceOrder");
        // Registered here and unregistered in onDestroy; the two calls must stay paired so that no
        // subscriber stays registered after the activity is gone.
        EventBusHelper.getDefault().register(this);
    }

    @Override
    public final void initView() {
        super.initView();
        orderNumberText = findViewById(R.id.osur_num);
        priceText = findViewById(R.id.osur_price);
        addressNameText = findViewById(R.id.osur_address_name);
        addressPhoneText = findViewById(R.id.osur_address_phone);
        addressDetailText = findViewById(R.id.osur_address_dizhi);
        okLayout = findViewById(R.id.osur_ok_lyout);
        goButton = findViewById(R.id.osur_go);
        okButton = findViewById(R.id.osur_ok);
    }

    @Override
    public final void initListener() {
        super.initListener();

        // Type 0 makes the go button open the order details, and type 1 makes the ok button open
        // the payment list.
        goButton.setOnClickListener(new OrderPlaceClickListener(this, 0));
        okButton.setOnClickListener(new OrderPlaceClickListener(this, 1));
    }

    @Override
    public final void initData() {
        super.initData();
        try {
            // Uses the same rule as the submitted page: an amount below 0.001 or payment method 3
            // hides the pay buttons.
            if (placeOrder.getPayableAmount() < 0.001 || placeOrder.getPaymentMethod() == 3) {
                okLayout.setVisibility(View.GONE);
            }
            orderNumberText.setText("订单编号" + placeOrder.getOrderNumber());
            priceText.setText(PriceFormatter.formatPrice(placeOrder.getPayableAmount()));
            // A null user or address throws into the catch below, and fields set before the
            // failure keep their new text.
            XUserBean userBean = UserStore.getUser();
            addressNameText.setText(userBean.delivery_address.consignee);
            addressPhoneText.setText(userBean.delivery_address.mobile);
            // For example, district A and address B show as "A·B".
            addressDetailText.setText(userBean.delivery_address.district + "·" + userBean.delivery_address.address);
        } catch (Exception e) {
            LogUtils.e(e);
        }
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
        // Status 0 for the same order number hides the pay layout, so this page no longer offers
        // payment for it.
        if (orderPay.getStatus() == 0 && placeOrder != null && orderPay.getOrderNumber().equals(placeOrder.getOrderNumber())) {
            okLayout.setVisibility(View.GONE);
        }
    }

}
