/*
 * Shows a paged, refreshable, load-more list of recharge orders, filtered by a type read from the
 * fragment arguments. onCreate must run before the first requestData so that the type is set;
 * requestData sends type and page to the order API and hands that page's rows to setRequestData.
 * Each row is bound into an OrderRechargeViewHolder. Its status text, colours and pay button
 * follow the order's status and payment fields, and its icon follows the type.
 */
package com.daltaro.guoling.module.increment.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.PageResult;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.OrderRecharge;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

public class IncrementOrderFragment extends BaseListFragment {


    /**
     * Defaults to 0 when there are no arguments or no type key. It is sent with every request and
     * read by the binder through the holder's fragment reference.
     */
    public int type = 0;


    @Override
    public final View createRefreshEmptyView(ViewGroup parent)
    {
        return
                LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,parent,false);
    }


    @Override
    public final boolean canRefresh()
    {
        return true;
    }

    @Override
    public final boolean canLoadmore()
    {
        return true;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        if(bundle!=null){
            type = bundle.getInt("type",0);
        }
    }

    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // onCreateRvViewHolder only creates this holder class, so the holder cast holds for every
        // row; the data at each position is expected to be an OrderRecharge.
        OrderRechargeViewHolder h = (OrderRechargeViewHolder) holder;

        OrderRecharge order = (OrderRecharge) getData(position);
        // Stored so the pay button can read the order number and price when it is tapped.
        h.order = order;
        h.tvTime.setText(order.getCreateTime());
        h.tvOrder.setText("订单编号："+order.getOrderNumber());
        h.tvName.setText(order.getName());
        h.tvPrice.setText(PriceFormatter.formatPrice(order.getSellingPrice()));

        // A negative status is checked first and takes priority over payment: the order shows as
        // cancelled with no pay button, whatever its payment value.
        if(order.getStatus()<0){
            h.tvStatus.setText("已取消");
            h.tvPriceTitle.setText("订单金额：");
            h.tvStatus.setTextColor(h.fragment.getResources().getColor(R.color.C1));
            h.tvPrice.setTextColor(Color.parseColor("#333333"));
            h.tvPriceTitle.setTextColor(Color.parseColor("#333333"));

            h.tvBtnPay.setVisibility(View.GONE);

        }else{
            // For a non-negative status, only payment 1 counts as done. Any other value, for
            // example 0, falls through to the unpaid branch with red price text and a visible pay
            // button. Colours and button visibility are set in every branch because rows are
            // reused.
            if(order.getPayment()==1){
                //已完成
                h.tvStatus.setText("已完成");
                h.tvStatus.setTextColor(h.fragment.getResources().getColor(R.color.C1));
                h.tvPrice.setTextColor(Color.parseColor("#333333"));
                h.tvPriceTitle.setTextColor(Color.parseColor("#333333"));
                h.tvBtnPay.setVisibility(View.GONE);
            }else{
                //待付款
                h.tvStatus.setText("待付款");
                h.tvStatus.setTextColor(h.fragment.getResources().getColor(R.color.C11));
                h.tvPrice.setTextColor(Color.parseColor("#EA4346"));
                h.tvPriceTitle.setTextColor(Color.parseColor("#EA4346"));

                h.tvBtnPay.setVisibility(View.VISIBLE);
            }


        }


        // Only types 1000 and 1001 choose an icon; for any other type the image is not set here
        // and keeps whatever the layout or an earlier bind left in it.
        if(h.fragment.type==1000){
            h.ivImg.setImageResource(R.drawable.icon_increment_2);
        }else if(h.fragment.type==1001){
            h.ivImg.setImageResource(R.drawable.icon_increment_1);
        }

    }

    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType)
    {
        return new OrderRechargeViewHolder(this,
                LayoutInflater.from(getContext()).inflate(R.layout.item_increment_order_recharge,parent,false));
    }


    @Override
    public final void requestData(int page)
    {
        // Both the type filter and the requested page are sent, so changing type after onCreate
        // affects only later requests.
        CommonApi.buildOrderRechargeApi(type,page).submit(new RequestBack<ResponseData<PageResult<OrderRecharge>>>() {

            @Override
            public void onFailed(ERR err)
            {
                setRequestData(0,null);
                CmToast.showLong(getContext(),"查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(ResponseData<PageResult<OrderRecharge>> data)
            {
                // Null content is handled like an error code, so getData is only called on a
                // non-null page result.
                if(data.getCode()==200&&data.getContent()!=null){
                    setRequestData(page,data.getContent().getData());
                }else{
                    setRequestData(page,null);
                    CmToast.showLong(getContext(),data.getMessage());
                }
            }
        });

    }
}
