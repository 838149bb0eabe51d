/*
 * Holds one row of the deposit list and turns a tap on its right panel into a purchase request.
 * The fragment's binder stores the current Deposit or CouponPack in item, and the click handler
 * branches on that type and calls the matching buy API with the pack's id. On a 200 response it
 * opens the payment list with the string the server returned and the pack's selling price. Any
 * other code shows the server message, and a failed request shows a network toast.
 */
package com.daltaro.guoling.module.increment.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.CouponPack;
import com.daltaro.guoling.bean.common.Deposit;
import com.daltaro.guoling.tools.CommonUtils;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.Arrays;

public final class DepositItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Supplies the context for toasts and the activity that the payment screen is launched from.
     */
    public final DepositFragment fragment;

    /**
     * Set on each bind. It is null until the first bind, and in that case a tap matches neither
     * branch and does nothing.
     */
    public Object item;

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.tv_buy_time)
    TextView tvBuyTime;
    @BindView(R.id.iv_left)
    ImageView ivLeft;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.ll_right)
    LinearLayout llRight;
    @BindView(R.id.tv_buy_status)
    TextView tvBuyStatus;

    public DepositItemViewHolder(DepositFragment fragment,
                                 View itemView)
    {
        super(itemView);
        this.fragment = fragment;
        // The annotated view fields and the click handler rely on this binding call, so it must
        // run before the fragment binds any data into the holder.
        ButterKnife.bind(this,itemView);
    }

    @OnClick(R.id.ll_right)
    public void onViewClicked() {
        if(item instanceof Deposit){
            Deposit deposit = (Deposit) item;

            // deposit is a local captured by the callback, so the price used after the response
            // belongs to the pack that was tapped, even if the holder is rebound while the request
            // is in flight.
            CommonApi.buildBuyDepositApi(deposit.getId()).submit(new RequestBack<ResponseData<String>>() {

                @Override
                public void onFailed(ERR err)
                {
                    CmToast.showLong(fragment.getContext(),"加入购物车失败,请检查网络是否通畅");
                }

                @Override
                public void onStart()
                {

                }

                @Override
                public void onSuccess(ResponseData<String> data)
                {
                    // On code 200 the returned string is passed twice, in both identifier slots,
                    // together with the deposit's selling price and the fixed option list 1, 2.
                    if(data.getCode()==200){

                        //跳转到支付界面
                        CommonUtils.loadPayList(fragment.getActivity(),3,
                                data.getContent(),data.getContent(),deposit.getSellingPrice(),Arrays.asList(1,2));

                    }else{
                        CmToast.showLong(fragment.getContext(),data.getMessage());
                    }
                }
            });


        }else if(item instanceof CouponPack){
            CouponPack pack = (CouponPack) item;
            if(pack.getReceive()==1){
                //已经购买过。按钮不能点击
                return;
            }

            // Coupon purchases take the same request-and-payment path as deposits and differ only
            // in the API called and where the price comes from.
            CommonApi.buildBuyCouponApi(pack.getId()).submit(new RequestBack<ResponseData<String>>() {

                @Override
                public void onFailed(ERR err)
                {
                    CmToast.showLong(fragment.getContext(),"加入购物车失败,请检查网络是否通畅");
                }

                @Override
                public void onStart()
                {

                }

                @Override
                public void onSuccess(ResponseData<String> data)
                {
                    if(data.getCode()==200){
                        //跳转到支付界面
                        CommonUtils.loadPayList(fragment.getActivity(),3,
                                data.getContent(),data.getContent(),pack.getSellingPrice(),Arrays.asList(1,2));
                    }else{
                        CmToast.showLong(fragment.getContext(),data.getMessage());
                    }
                }
            });

        }
    }
}
