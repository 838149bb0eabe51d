/*
 * Row holder for the repayment list. Its two package-private text views stay null until
 * ButterKnife.bind, called in PeriodAdapter, fills them from tv_time and tv_price.
 */
package com.daltaro.guoling.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.tools.bind_tool.BindView;

/**
 * 应还款记录列表
 */
public final class PeriodViewHolder extends RecyclerView.ViewHolder {
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    public PeriodViewHolder(@NonNull View itemView) {
        super( itemView);

    }
}
