/*
 * A summary bar for an order query, showing the order count, the average amount and the total
 * amount from an OrderYwyRoot.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.order_ywy;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.ywy.OrderYwyRoot;
import com.daltaro.guoling.tools.PriceFormatter;

/** 订单数据 */
public class OrderyButView extends BaseXViewGroup{

    public OrderyButView(Context mContext, AttributeSet attrs, int defStyleAttr) {
        super(mContext, attrs, defStyleAttr);
    }

    public OrderyButView(Context mContext, AttributeSet attrs) {
        super(mContext, attrs);
    }

    public OrderyButView(Context mContext) {
        super(mContext);
    }

    public TextView totalCountText;
    public TextView averageAmountText;
    public TextView totalAmountText;

    @Override
    public int getLayoutId() {
        return R.layout.view_ordery_but;
    }

    @Override
    public void iniView() {
        super.iniView();

        totalCountText=findViewById(R.id.orbut_dan);
        averageAmountText=findViewById(R.id.orbut_kedan);
        totalAmountText=findViewById(R.id.orbut_heji);
    }

    /**
     * root is read at once, so pass a loaded result. The count gets the 单 suffix, so a total of 12
     * shows "12单", and both amounts go through PriceFormatter.
     */
    public void setData(OrderYwyRoot root){
        totalCountText.setText(root.total+"单");
        averageAmountText.setText(PriceFormatter.format(root.average_amount));
        totalAmountText.setText(PriceFormatter.format(root.amount));
    }
}
