/*
 * Shows the same six summary figures as ConShoppingMyView from a GaikuangBean. It has a time
 * filter driven by TuanRangeListener but no tappable containers. iniView binds the texts and runs
 * initFilter, updateData pushes new figures in, and reload sets the filter up again.
 */
package com.daltaro.guoling.main_ywy.page_console.consile_home.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewLoadingGroup;
import com.daltaro.guoling.bean.ywy.GaikuangBean;
import com.daltaro.guoling.tools.state_time.TimeStateView;

import java.util.ArrayList;

import app.console.ranking.TuanRangeListener;

public class ConShoppingTuanView extends BaseXViewLoadingGroup {
    public static final int DEFAULT_INDEX = 0;
    public TextView salesText, customersText, ordersText, unitPriceText, goodsText, firstOrderText;
    public TimeStateView timeState;

    public ConShoppingTuanView(Context context) {
        super(context);
    }

    public ConShoppingTuanView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ConShoppingTuanView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public int getLayoutId() {
        return R.layout.view_shopping_tuan_con;
    }


    @Override
    public final void iniView() {
        super.iniView();

        salesText = findViewById(R.id.view_shpt_xiaoshou);
        customersText = findViewById(R.id.view_shpt_kehu);
        firstOrderText = findViewById(R.id.view_shpt_sd);
        ordersText = findViewById(R.id.view_shpt_ddshu);
        timeState = findViewById(R.id.view_shpt_state);
        unitPriceText = findViewById(R.id.view_shpt_kedanjia);
        goodsText = findViewById(R.id.view_shpt_pzs);

        // Runs last because the filter needs timeState bound.
        initFilter();
    }


    /**
     * Static entry so outside code can pass figures into the private setData.
     */
    public static void updateData(com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConShoppingTuanView ins, GaikuangBean bean) {
        ins.setData(bean);
    }

    private void setData(GaikuangBean content) {

        // On a null bean the first setText throws and every text keeps its value. A later throw
        // leaves the texts before it updated.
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
        // Attached before setData so the range change setData announces reaches TuanRangeListener.
        // The ranges are 今日, 本周 and 本月.
        timeState.setOnViewChangeListener(new TuanRangeListener(this));

        ArrayList<String> times = new ArrayList<>();
        times.add("今日");
        times.add("本周");
        times.add("本月");
        timeState.setData(times);
    }
}
