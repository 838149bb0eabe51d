/*
 * View holder for one row of the demand messages list. Its @BindView fields are filled from
 * itemView once, in the constructor. The reply button's handler reads data, so the adapter must
 * set data on each bind before the button can be used. The handler opens DemandDetailActivity with
 * that DemandData and then flips the item's read flag locally.
 */
package com.daltaro.guoling.main.page_min.msg.fragment;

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
import com.daltaro.guoling.tools.bind_tool.OnClick;

/**
 * Row of the demand messages list; the reply button opens the demand's detail and marks it read.
 */
public final class DemandViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set on each bind so the click handler acts on the item now shown.
     */
    public DemandData data;
    public final DemandMsgFragment fragment;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.v_pot)
    View vPot;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_company)
    TextView tvCompany;
    @BindView(R.id.tv_model)
    TextView tvModel;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_btn_scan)
    TextView tvBtnScan;

    public DemandViewHolder(DemandMsgFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        // Binding in the constructor fills the view fields once per holder, and later binds reuse
        // them.
        ButterKnife.bind(this, itemView);
    }

    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        Context context = fragment.getContext();
        Intent intent = new Intent(context, DemandDetailActivity.class);
        // The whole DemandData goes along as the "demand" extra, so the detail screen gets the
        // item itself rather than just its id.
        intent.putExtra("demand", data);
        // The fragment's context is used to start the screen because the holder has no context of
        // its own.
        context.startActivity(intent);

        // Only the local copy is marked read; the fragment redraws the dot in onResume.
        if (this.data.getRead() == 0) {
            this.data.setRead(1);
        }
    }
}
