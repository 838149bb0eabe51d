/*
 * Shows six summary figures from a GaikuangBean for a time range picked in timeState. iniView
 * binds the text views and the five tappable containers, then initFilter attaches a
 * ShoppingMyRangeListener and fills the ranges. initListener gives each container a
 * ShoppingMyClickListener with its own index. New figures arrive through the static updateData,
 * and reload sets the filter up again.
 */
package com.daltaro.guoling.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewLoadingGroup;
import com.daltaro.guoling.bean.ywy.GaikuangBean;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.ArrayList;

import app.console.ranking.ShoppingMyClickListener;
import app.console.ranking.ShoppingMyRangeListener;

public class ConShoppingMyView extends BaseXViewLoadingGroup {
    public static final int DEFAULT_INDEX = 0;
    public TextView salesText, customersText, ordersText, unitPriceText, goodsText, firstOrderText;
    public TimeStateView timeState;

    public ConShoppingMyView(Context context) {
        super(context);
    }

    public ConShoppingMyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConShoppingMyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shopping_my_con;
    }


    /**
     * Containers for the figures that can be tapped; the first-order figure has none.
     */
    public RelativeLayout salesLayout, customersLayout, ordersLayout, unitPriceLayout, goodsLayout;

    @Override
    public final void iniView() {
        super.iniView();

        salesLayout = findViewById(R.id.view_shp_xse);
        customersLayout = findViewById(R.id.view_shp_khs);
        firstOrderText = findViewById(R.id.view_shp_sd);
        ordersLayout = findViewById(R.id.view_shp_dds);
        unitPriceLayout = findViewById(R.id.view_shp_kdj);
        goodsLayout = findViewById(R.id.view_shp_xpzs);


        salesText = findViewById(R.id.view_shp_xiaoshou);
        customersText = findViewById(R.id.view_shp_kehu);
        ordersText = findViewById(R.id.view_shp_ddshu);
        timeState = findViewById(R.id.view_shp_state);
        unitPriceText = findViewById(R.id.view_shp_kedanjia);
        goodsText = findViewById(R.id.view_shp_pzs);

        // initFilter needs timeState, so it runs only after the views are bound.
        initFilter();
    }

    @Override
    public final void initListener() {
        super.initListener();
        // Indexes 0 to 4 follow the order sales, customers, orders, unit price, goods, and tell
        // the listener which container was tapped.
        salesLayout.setOnClickListener(new ShoppingMyClickListener(this, 0));
        customersLayout.setOnClickListener(new ShoppingMyClickListener(this, 1));
        ordersLayout.setOnClickListener(new ShoppingMyClickListener(this, 2));
        unitPriceLayout.setOnClickListener(new ShoppingMyClickListener(this, 3));
        goodsLayout.setOnClickListener(new ShoppingMyClickListener(this, 4));
    }

    /**
     * Static entry for code outside the class, which cannot reach the private setData.
     */
    public static void updateData(ConShoppingMyView ins, GaikuangBean bean) {
        ins.setData(bean);
    }

    private void setData(GaikuangBean content) {
        // A null bean throws on the first setText and is swallowed, so every figure keeps its old
        // text. An exception midway leaves the earlier figures updated.
        try {
            salesText.setText(content.order_amount);
            customersText.setText(content.user_number);
            ordersText.setText(content.order_number);
            unitPriceText.setText(content.customer_unit_price);
            goodsText.setText(content.goods_number);
            firstOrderText.setText(content.first_order_num);
        } catch (Exception ignored) {
        }
    }

    /**
     * Pull-to-refresh of the console: the filter is set up again, which selects its first range
     * and loads it.
     */
    @Override
    public void reload() {
        initFilter();
    }

    public final void initFilter() {
        // The listener is set before setData so that the range change setData announces reaches
        // it. The ranges are 今日, 本周 and 本月.
        timeState.setOnViewChangeListener(new ShoppingMyRangeListener(this));

        ArrayList<String> times = new ArrayList<>();
        times.add("今日");
        times.add("本周");
        times.add("本月");
        timeState.setData(times);
    }
}
