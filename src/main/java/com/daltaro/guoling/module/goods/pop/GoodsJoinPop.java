/*
 * Community-join popup with confirm, close and phone controls. Each control is wired to its own
 * listener class, which receives this popup. Auto hide is switched off when the views are found.
 */
package com.daltaro.guoling.module.goods.pop;

import android.widget.ImageView;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;

import app.torraria.GoodsJoinCallPhoneClickListener;
import app.torraria.GoodsJoinCancelClickListener;
import app.torraria.GoodsJoinCloseClickListener;

/**
 * 社区加入pop
 */
public class GoodsJoinPop extends BaseXPopup {
    protected GoodsJoinPop() {
        // The only constructor is protected and passes null to the base class, so instances come
        // from subclasses or from this package.
        super(null);
    }

    public static final int DEFAULT_VALUE = 0;
    public TextView okButton;
    public TextView phoneText;
    public ImageView closeButton;

    @Override
    public final void initListener() {
        okButton.setOnClickListener(new GoodsJoinCloseClickListener(this));
        closeButton.setOnClickListener(new GoodsJoinCancelClickListener(this));
        phoneText.setOnClickListener(new GoodsJoinCallPhoneClickListener(this));
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_goods_join;
    }

    /**
     * No data is loaded; everything shown comes from the layout.
     */
    @Override
    public final void initData() {
    }

    @Override
    public final void initView() {
        okButton = findViewById(R.id.pop_goods_ok);
        phoneText = findViewById(R.id.pop_goods_phone);
        closeButton = findViewById(R.id.pop_goods_close);
        setAutoHide(false);
    }


}
