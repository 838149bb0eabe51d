/*
 * RecyclerView adapter that turns PeriodDialog's coupons list into rows showing a repayment date
 * and amount. It keeps no data of its own and reads the dialog's activity and coupons fields on
 * each call. Both must therefore be assigned before the list lays out, and getItemCount reflects
 * the list's current size.
 */
package com.daltaro.guoling.dialog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.mod_bean.CreditList;
import com.daltaro.guoling.tools.PriceFormatter;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

public final class PeriodAdapter extends RecyclerView.Adapter<PeriodViewHolder> {

    public final PeriodDialog dialog;

    public PeriodAdapter(PeriodDialog dialog) {
        this.dialog = dialog;
    }
    @Override
    public final PeriodViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row proper layout params and leaves
        // attaching to RecyclerView.
        View view = LayoutInflater.from(dialog.activity).inflate(R.layout.item_dialog_period, parent, false);
        PeriodViewHolder periodViewHolder = new PeriodViewHolder(view);
        // bind fills the holder's @BindView text views, which onBindViewHolder later dereferences.
        ButterKnife.bind(periodViewHolder,view);
        return periodViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull PeriodViewHolder holder, int position) {
        // The list is raw, so an element that is not a CreditList throws ClassCastException here.
        CreditList coupon = (CreditList) dialog.coupons.get(position);
        // The row reads the date string followed by a fixed suffix meaning "due before".
        holder.tvTime.setText(coupon.repaymentDate+"前应还");
        holder.tvPrice.setText(PriceFormatter.formatAmount(coupon.repaymentAmount));
    }

    @Override
    public final int getItemCount() {
        return dialog.coupons.size();
    }


    @OnClick(R.id.ll_parent)
    public void onViewClicked() {

    }
}
