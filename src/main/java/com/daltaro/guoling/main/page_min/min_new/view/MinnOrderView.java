/*
 * Shows order data: a four-column grid of top items from INIData.getMinTop, three tappable count
 * blocks, one order summary and an all layout. The summary has an amount, a goods image, a
 * countdown and a pay button. iniCreate builds the adapter, iniView attaches it and looks up the
 * views, and initListener gives each tappable area its own listener. iniData asks for page 1 of
 * the order list with a MinnOrderListLoadListener bound to this view. The fragment's initEvery
 * sends the same request, so that listener type can fill this view more than once.
 */
package com.daltaro.guoling.main.page_min.min_new.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.base.xxbase.http.PublicHttp;
import com.daltaro.guoling.bean.common.OrderItem;
import com.daltaro.guoling.bean.min_bean.INIData;

import java.util.List;

import minnadapter.MinnOrderAdapter;

import app.mine.click.MinnOrderActionClickListener;
import app.mine.click.MinnOrderFilterClickListener;
import app.mine.click.MinnOrderListLoadListener;
import app.mine.click.MinnOrderListUpdateClickListener;
import app.mine.click.MinnOrderRefreshClickListener;
import app.mine.click.MinnOrderSortClickListener;

/**
 * @class: MinnOrderView
 * @describe: 我的页-订单信息视图
 */

public class MinnOrderView extends BaseXViewGroup {

    /*
   Data
    */
    public static final int DEFAULT_STATE = 0;

    /**
     * Raw list from INIData.getMinTop; topAdapter is built over this same list.
     */
    public List topItems;
    public OrderItem orderItem;


    /*
    View
     */

    public LinearLayout jlLayout, cgLayout, scLayout, orderLayout, allLayout, timeText;
    public TextView jlNumText, cgNumText, scNumText, amountText, payButton;
    public ImageView goodsImage;
    public RecyclerView orderRecycler;
    public MinnOrderAdapter topAdapter;
    public MinnTimeView timeView;

    /*
    Logic
     */


    public MinnOrderView(Context context) {
        super(context);
    }

    public MinnOrderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MinnOrderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The fragment uses this to set the item click listener; it returns null until iniCreate has
     * run.
     */
    public MinnOrderAdapter getOrderAdapter() {
        return topAdapter;
    }

    @Override
    public final void iniCreate(Context context) {
        super.iniCreate(context);
        // The adapter is created here so iniView can hand it to orderRecycler, which means iniView
        // depends on this step running first.
        topItems = INIData.getMinTop(context);

        topAdapter = new MinnOrderAdapter(R.layout.re_minn_order_item, topItems);
    }


    @Override
    public int getLayoutId() {
        return (R.layout.view_minn_order);
    }

    @Override
    public final void iniView() {
        super.iniView();
        jlLayout = (LinearLayout) findViewById(R.id.minn_order_jl);
        cgLayout = (LinearLayout) findViewById(R.id.minn_order_cg);
        scLayout = (LinearLayout) findViewById(R.id.minn_order_sc);
        jlNumText = (TextView) findViewById(R.id.minn_order_jl_num);
        cgNumText = (TextView) findViewById(R.id.minn_order_cg_num);
        scNumText = (TextView) findViewById(R.id.minn_order_sc_num);

        orderLayout = (LinearLayout) findViewById(R.id.view_minn_order_lyout);
        amountText = (TextView) findViewById(R.id.view_minn_order_price);
        goodsImage = (ImageView) findViewById(R.id.view_minn_order_img);

        timeText = (LinearLayout) findViewById(R.id.view_minn_time_lyout);
        timeView = (MinnTimeView) findViewById(R.id.view_minn_time);
        payButton = (TextView) findViewById(R.id.view_minn_pay);
        allLayout = (LinearLayout) findViewById(R.id.minn_order_all);
        orderRecycler = (RecyclerView) findViewById(R.id.minn_order_re);
        orderRecycler.setAdapter(topAdapter);
        orderRecycler.setLayoutManager(new GridLayoutManager(getContext(), 4));
        // Nested scrolling is off so the grid moves with the page's scrolling parent instead of
        // scrolling on its own.
        orderRecycler.setNestedScrollingEnabled(false);
    }

    @Override
    public final void initListener() {
        super.initListener();
        allLayout.setOnClickListener(new MinnOrderRefreshClickListener(this));
        jlLayout.setOnClickListener(new MinnOrderListUpdateClickListener(this));
        cgLayout.setOnClickListener(new MinnOrderFilterClickListener(this));
        scLayout.setOnClickListener(new MinnOrderSortClickListener(this));
        // payButton and orderLayout share one listener class and are told apart by index 0 and 1.
        payButton.setOnClickListener(new MinnOrderActionClickListener(this, 0));
        orderLayout.setOnClickListener(new MinnOrderActionClickListener(this, 1));
    }

    @Override
    public final void iniData() {
        super.iniData();
        PublicHttp.getInstance().getOrderList(1, new MinnOrderListLoadListener(this));
    }


}
