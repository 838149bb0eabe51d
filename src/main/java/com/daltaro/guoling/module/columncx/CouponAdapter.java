/*
 * Binds each coupon row of CouponDialog's list. It reads the item at the row's position from the
 * dialog's couponList and shows its amount, minimum-spend condition, description and validity
 * period. It uses the dialog's context for dp conversion. It runs only after CouponDialog.initView
 * has assigned couponList and attached this adapter.
 */
package com.daltaro.guoling.module.columncx;

import android.annotation.SuppressLint;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.CouponItem;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;
import com.lornelio.xbase.xui.list.XXSuperListView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import display.DensityUtils;

public final class CouponAdapter extends XXSuperListView.EachInter {

    public final CouponDialog dialog;

    public CouponAdapter(CouponDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final int getItemLayoutId(int viewType) {
        return R.layout.item_promotion_dialog_coupon;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onBindViewHolder(BaseRvViewHolder holder, int position) {
        LinearLayout linearLayout = holder.findViewById(R.id.ll_item);
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) linearLayout.getLayoutParams();
        // Row views are recycled with their layout params, so every other row must reset the
        // margin to 0; otherwise a reused first row would keep its 8dp gap.
        if (position==0){
            lp.topMargin = DensityUtils.dp2px(dialog.context, 8f);
        }else {
            lp.topMargin = 0;
        }
        linearLayout.setLayoutParams(lp);

        CouponItem couponItem = (CouponItem) dialog.couponList.getData(position);
        holder.setText(R.id.tv_num, PriceFormatter.formatAmount(couponItem.getDenomination()));
        // Conditions below 0.01 count as no threshold. For example, 0.0 leaves the label empty,
        // while 100.0 shows 满100.0元可用.
        if (couponItem.getUseCondition() < 0.01) {
            holder.setText(R.id.tv_area, "");
        } else {
            holder.setText(R.id.tv_area, "满" + couponItem.getUseCondition() + "元可用");
        }
        // The empty-string prefix makes a null description render as the text null.
        holder.setText(R.id.tv_info, "" + couponItem.getDescription());

        // Equal start and end dates collapse to a single date with no range.
        if (couponItem.getUseEndDate().equals(couponItem.getUseStartDate())) {
            holder.setText(R.id.tv_time, "使用时间：\n" + couponItem.getUseStartDate());
        } else {
            // Both dates go through a parse and reformat with the same yyyy-MM-dd pattern. If
            // either fails to parse, the catch shows the raw strings joined by 至 instead.
            try {
                DateFormat ds1 = new SimpleDateFormat("yyyy-MM-dd");
                DateFormat ds2 = new SimpleDateFormat("yyyy-MM-dd");

                Date startD = ds1.parse(couponItem.getUseStartDate());
                Date endD = ds1.parse(couponItem.getUseEndDate());
                holder.setText(R.id.tv_time, "使用时间：\n" + ds2.format(startD) + "至" + ds2.format(endD));
            } catch (Exception e) {
                holder.setText(R.id.tv_time, "使用时间：\n" + couponItem.getUseStartDate() + "至" + couponItem.getUseEndDate());
            }

        }


    }

    /**
     * This adapter loads no pages of its own and only binds the data already in the dialog's list.
     */
    @Override
    public final void requestData(int pageDire) {
    }
}
