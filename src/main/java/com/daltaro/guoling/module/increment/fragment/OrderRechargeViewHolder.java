/*
 * Holds one recharge order row and opens the payment list when its pay button is tapped. The
 * fragment's binder sets order before it makes the button visible. The tap passes that order's
 * number in both identifier slots, along with its selling price.
 */
package com.daltaro.guoling.module.increment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.OrderRecharge;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.util.Arrays;

public final class OrderRechargeViewHolder extends RecyclerView.ViewHolder {

    public final IncrementOrderFragment fragment;
    public OrderRecharge order;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    @BindView(R.id.tv_price_title)
    TextView tvPriceTitle;
    @BindView(R.id.tv_btn_pay)
    TextView tvBtnPay;

    public OrderRechargeViewHolder(IncrementOrderFragment fragment,
                                   View itemView)
    {
        super(itemView);
        this.fragment = fragment;
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_btn_pay)
    public void onViewClicked() {
        // The button is visible only for unpaid orders that are not cancelled, so taps come from
        // rows whose order was set during bind.
        CommonUtils.loadPayList(fragment.getActivity(),3,
                order.getOrderNumber(),order.getOrderNumber(),order.getSellingPrice(),
                Arrays.asList(1,2));
    }
}
