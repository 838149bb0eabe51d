/*
 * Popup for choosing how many of one combination package to add to the cart. The package bean
 * comes in as the first argument, and the price and quantity views are filled from it. The buttons
 * and the quantity field are wired to QuantityClickListener, PopActionClickListener and a text
 * watcher. All of them work on that same bean's num.
 */
package com.daltaro.guoling.main.page_home.combination;

import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.TextWatcherRouter;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.home_bean.ComBean;
import com.daltaro.guoling.tools.NumberFormatter;

import log.ToastUtils;

public class ComAddPop extends BaseXPopup {
    public TextView positiveButton;
    public TextView negativeButton;
    public ComBean comBean;
    public TextView etNum;
    public ImageView addButton, minusButton;
    public TextView priceText;

    public @Override final void iniCreateData(Object... args) {
        super.iniCreateData(args);
        // This must run before initView, which reads comBean; a missing or non-ComBean first
        // argument throws here.
        comBean = (ComBean) args[0];
    }

    public @Override final void initListener() {
        super.initListener();
        // Mode 0 steps the quantity down and mode 1 steps it up.
        minusButton.setOnClickListener(new QuantityClickListener(this, 0));
        addButton.setOnClickListener(new QuantityClickListener(this, 1));

        negativeButton.setOnClickListener(new PopActionClickListener(this,1));

        positiveButton.setOnClickListener(new PopActionClickListener(this,0     ));

        etNum.addTextChangedListener(new TextWatcherRouter(this, 1));
    }
    public @Override final void initView() {
        super.initView();
        negativeButton = findViewById(R.id.c_negativeButton);
        positiveButton = findViewById(R.id.c_positiveButton);
        minusButton = findViewById(R.id.iv_btn_mius);
        addButton = findViewById(R.id.iv_btn_add);
        etNum = findViewById(R.id.et_num);
        priceText = findViewById(R.id.tv_price);


        TextView tvXg = findViewById(R.id.tv_xg);
        // The total is derived from the quantity and the price string; a non-numeric price makes
        // Double.parseDouble throw NumberFormatException.
        priceText.setText("" + ToastUtils.calculateTotal(comBean.num, Double.parseDouble(comBean.price)));
        etNum.setText("" + NumberFormatter.formatNumber(comBean.num));


    }

    public @Override final int getLayoutId() {
        return R.layout.pop_com_add;
    }

    public ComAddPop(Context context, int type, Object[] args) {
        super(context, type, args);
    }

}
