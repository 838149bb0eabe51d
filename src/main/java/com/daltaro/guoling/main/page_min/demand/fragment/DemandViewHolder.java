/*
 * Holds the views of one demand row and opens the detail screen when the row is tapped.
 * DemandFragment creates it with itself as owner and sets demand on every bind. The click handler
 * reads that field, so it always uses the record last bound to this row.
 */
package com.daltaro.guoling.main.page_min.demand.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.DemandData;
import com.daltaro.guoling.main.page_min.msg.detail.DemandDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;

public final class DemandViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Set by DemandFragment.onBindRvViewHolder and only read on click.
     */
    public DemandData demand;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_reply)
    TextView tvReply;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.v_line)
    View vLine;
    public final DemandFragment owner;

    public DemandViewHolder(DemandFragment owner, View view) {
        super(view);
        this.owner = owner;
        // The @BindView fields are filled here, so they are null until this runs.
        ButterKnife.bind(this, view);
        // The whole row view is the click target, not a single child view.
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(View view) {
        Context context = owner.getContext();
        DemandData data = demand;
        int defaultType = DemandDetailActivity.DEFAULT_TYPE;
        Intent intent = new Intent(context, DemandDetailActivity.class);
        // The record travels as the "demand" extra, which DemandDetailActivity reads back from the
        // same key.
        intent.putExtra("demand", data);
        context.startActivity(intent);
    }
}
