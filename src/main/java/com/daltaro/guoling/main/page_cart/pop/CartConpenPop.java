/*
 * Shows the cart's coupon detail popup, built from a CouponDelBean passed as the first constructor
 * data item. The bean's list feeds a MultiTypeAdapter in a RecyclerView with a
 * LinearLayoutManager. Its title is rendered as HTML, and its tj_pre amount is shown with a
 * leading minus sign. Taps on list children go to CartConpenItemClickListener. The goto button
 * uses PopActionClickListener type 3 to open the coupon page. initView reads bean and adapter, so
 * iniCreateData must run before it. initListener uses adapter and gotoButton, so it needs both
 * earlier steps.
 */
package com.daltaro.guoling.main.page_cart.pop;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.bean.cart_bean.CouponDelBean;

import file.ListUtils;
import recycler.adapter.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 购物车优惠券明细弹窗.
 */
public class CartConpenPop extends BaseXPopup {
    public MultiTypeAdapter adapter;
    public CouponDelBean bean;
    /**
     * After iniCreateData this is never null: it is either the bean's own list or a fresh empty
     * one, and the adapter is built over it.
     */
    public List list;
    public RecyclerView recyclerView;
    public TextView titleView;
    public TextView discountView;
    public TextView gotoButton;
    public LinearLayout discountLayout;

    public CartConpenPop(Context context, int defaultStyle, Object[] data) {
        super(context, defaultStyle, data);

    }

    @Override
    public final void iniCreateData(Object... data) {
        super.iniCreateData(data);
        int i = 0;
        // data[0] must be a CouponDelBean; any other type throws ClassCastException here.
        bean = (CouponDelBean) data[i++];
        // When ListUtils.isEmpty reports the bean's list as empty, a new ArrayList is used
        // instead, so the adapter never gets bean.list in that case.
        if (ListUtils.isEmpty(bean.list)) {
            this.list = new ArrayList();
        } else {
            this.list = bean.list;
        }
        adapter = new MultiTypeAdapter(list, 10);
    }

    @Override
    public final void initListener() {
        super.initListener();
        //点击事件
        adapter.setOnItemChildClickListener(new CartConpenItemClickListener(this));
        //打开优惠券页面
        gotoButton.setOnClickListener(new PopActionClickListener(this,3));
    }

    @Override
    public final void initView() {
        super.initView();
        recyclerView = (RecyclerView) findViewById(R.id.pop_pcc_re);
        recyclerView.setAdapter(adapter);
        LinearLayoutManager la = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(la);

        titleView = (TextView) findViewById(R.id.pop_catc_title);
        discountView = (TextView) findViewById(R.id.pop_catc_tej);
        discountLayout = (LinearLayout) findViewById(R.id.pop_catc_tej_lyout);
        gotoButton = (TextView) findViewById(R.id.pop_catc_gd);

        // The title is parsed as HTML, so markup in bean.title is rendered rather than shown as
        // text.
        Spanned span = Html.fromHtml(bean.title);
        titleView.setText(span);
        discountView.setText("-" + bean.tj_pre);
        // The discount text is always set, but the row is only visible when tj_pre is above 0. A
        // tj_pre of 0 or less hides it.
        discountLayout.setVisibility(bean.tj_pre > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public final int getLayoutId() {
        return R.layout.pop_cart_con;
    }

}
