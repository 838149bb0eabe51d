/*
 * Shows one refreshable list that mixes deposit packs and coupon packs, followed by a single fixed
 * rules footer. requestData chains two requests: the deposit list is fetched first, and only when
 * that succeeds does requestData2 fetch coupon packs. The coupon packs are appended to the same
 * list, which is then handed to setRequestData, so deposits come before coupons and a failure at
 * either step reports a null list for the page. Data rows use DepositItemViewHolder, which keeps a
 * reference back to this fragment and handles the buy tap; the footer uses DepositInfoViewHolder.
 */
package com.daltaro.guoling.module.increment.fragment;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.base.ResponseData;
import com.daltaro.guoling.bean.common.CouponPack;
import com.daltaro.guoling.bean.common.Deposit;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.qk.bean.ERR;
import com.lornelio.xbase.qk.impi.RequestBack;
import com.lornelio.xbase.ui.old.BaseListFragment;
import com.lornelio.xbase.ui.other.CmToast;

import java.util.ArrayList;
import java.util.List;

public class DepositFragment extends BaseListFragment {
    @Override
    public final boolean canRefresh() {
        return true;
    }



    @Override
    public final View createRefreshEmptyView(ViewGroup parent)
    {
        return
                LayoutInflater.from(getContext()).inflate(R.layout.layout_base_empty,parent,false);
    }


    @Override
    public final int getRvItemCount()
    {
        // One extra slot past the loaded data is reserved for the rules footer; for example, 2
        // deposits and 1 coupon pack give a count of 4.
        return getAllData().size()+1;
    }

    @Override
    public final int getRvItemViewType(int position)
    {
        // The last slot is the footer (type 1) and every earlier slot is a data row (type 2); with
        // a count of 4, position 3 is type 1 and positions 0 to 2 are type 2.
        if(position == getRvItemCount()-1){
            return 1;
        }
        return 2;
    }


    @Override
    public final void onBindRvViewHolder(RecyclerView.ViewHolder holder, int position)
    {
        // Footer holders fail this check and are left as built, because their text is set once in
        // onCreateRvViewHolder.
        if(holder instanceof DepositItemViewHolder){
            DepositItemViewHolder h = (DepositItemViewHolder) holder;
            Object o = getData(position);
            // The bound object is stored so that the holder's click handler knows which pack to
            // buy when the row is tapped.
            h.item = o;
            if(o instanceof Deposit){
                Deposit deposit = (Deposit) o;
                h.tvPrice.setText(""+ PriceFormatter.formatter.format(deposit.getSellingPrice()) +"元");
                h.tvNum.setText(""+deposit.getDenomination());
                h.tvInfo.setText("价值"+deposit.getDenomination()+"元充值余额");
                h.llRight.setBackgroundResource(R.drawable.bg_buy_deposit_right);
                h.ivLeft.setImageResource(R.drawable.icon_item_buy_deposit_left);
                h.tvName.setText("充值包");
                h.tvBuyStatus.setText("购买");
                // Holders are reused between deposit and coupon rows, so each branch sets every
                // shared view, including the visibility of the purchase-time text, so that no
                // state is left over from another row type.
                h.tvBuyTime.setVisibility(View.GONE);
            }else if(o instanceof CouponPack){
                CouponPack couponPack = (CouponPack) o;
                h.tvPrice.setText(""+PriceFormatter.formatter.format(couponPack.getSellingPrice())+"元");
                h.tvNum.setText(""+couponPack.getDenomination());
                h.tvInfo.setText(""+couponPack.getTitle());
                h.ivLeft.setImageResource(R.drawable.icon_item_buy_conpon_left);
                h.tvName.setText("优惠券");
                // A receive value of 1 marks a pack that is already bought: the right panel
                // switches to its alternate background and the label to the bought text. The click
                // handler makes the same check and ignores the tap.
                if(couponPack.getReceive()==1){
                    h.llRight.setBackgroundResource(R.drawable.bg_buy_coupon_right_un);
                    h.tvBuyStatus.setText("已购买");
                }else{
                    h.llRight.setBackgroundResource(R.drawable.bg_buy_coupon_right);
                    h.tvBuyStatus.setText("购买");
                }
                h.tvBuyTime.setVisibility(View.VISIBLE);
                h.tvBuyTime.setText("购买截止时间："+couponPack.getReceiveEndDate());

            }
        }
    }


    @Override
    public final RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup parent, int viewType)
    {
        if(viewType==2){
            //正常布局数据
            return new DepositItemViewHolder(this,
                    LayoutInflater.from(getContext()).inflate(R.layout.item_activit_deposit,parent,false));
        }else {
            //显示说明布局
            DepositInfoViewHolder holder = new DepositInfoViewHolder(
                    LayoutInflater.from(getContext()).inflate(R.layout.item_activit_deposit_info,parent,false));
            // The rules text is fixed in code rather than bound per position, so the footer is
            // filled once, when its holder is created.
            TextView tvInfo = holder.itemView.findViewById(R.id.tv_info);
            String info = "1）10元订购一张100元无门槛优惠券，凡下单成功100元无门槛优惠券与1000爆品金即送到客户账户上。\n" +
                    "2）单个终端用户仅限购买一次\n" +
                    "3）此优惠券可与其他优惠同时享受\n" +
                    "4）爆品金11月6日完全没使用的将扣除1000爆品金，使用过的将保留剩余爆品金。\n" +
                    "5）爆品金兑换后，礼品不支持退货，除质量问题外，不换货(如需换货仅支持同一品种的更换)。兑换后订单不支持退改。\n" +
                    "6）除含麻、秒杀外全场通用\n" +
                    "7）优惠券使用期限仅活动日（11.9）可用，过期作废";
            SpannableString ss = new SpannableString(info);
            // Only characters 205 to 217 of the rules text are tinted green; the range is fixed by
            // index, so editing earlier text shifts which characters get coloured.
            ss.setSpan(new ForegroundColorSpan(Color.parseColor("#37BE4B")),205,217,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvInfo.setText(ss);
            return holder;
        }
    }

    @Override
    public final void requestData(int page)
    {
        // Created here and captured by both callbacks, so deposits and coupon packs end up in one
        // collection.
        ArrayList<Object> list = new ArrayList<>();
        CommonApi.buildActivitsDepositApi().submit(new RequestBack<ResponseData<List<Deposit>>>() {

            @Override
            public void onFailed(ERR err)
            {
                // A failure of the first request ends the chain, and coupon packs are never
                // requested.
                setRequestData(page,null);
                CmToast.showLong(getContext(),"查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(ResponseData<List<Deposit>> data)
            {
                if(data.getCode()==200){

                    // The deposit result is added first, which is why deposits come ahead of
                    // coupon packs in the list.
                    list.addAll(data.getContent());

                    //优惠券数据
                    requestData2(list,page);

                }else{
                    setRequestData(page,null);
                    CmToast.showLong(getContext(),data.getMessage());
                }
            }
        });



    }

    /**
     * Second step of the chain, called only after the deposit request returned code 200. It
     * appends coupon packs to the shared list and only then passes the combined list for the page.
     */
    private void requestData2(List<Object> list,final int pageNumber){
        CommonApi.buildActivitsCouponApi().submit(new RequestBack<ResponseData<List<CouponPack>>>() {

            @Override
            public void onFailed(ERR err)
            {
                // If this request fails, the deposits already collected are dropped and the page
                // receives a null list instead.
                setRequestData(pageNumber,null);
                CmToast.showLong(getContext(),"查询失败,请检查网络是否通畅");
            }

            @Override
            public void onStart()
            {

            }

            @Override
            public void onSuccess(ResponseData<List<CouponPack>> data)
            {
                if(data.getCode()==200){

                    list.addAll(data.getContent());


                    setRequestData(pageNumber,list);

                }else{
                    setRequestData(pageNumber,null);
                    CmToast.showLong(getContext(),data.getMessage());
                }
            }
        });
    }




}
