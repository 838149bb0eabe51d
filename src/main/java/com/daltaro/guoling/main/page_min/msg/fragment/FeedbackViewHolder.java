package com.daltaro.guoling.main.page_min.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.FeedbackBean;
import com.daltaro.guoling.main.page_min.msg.detail.FeedbackDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

/**
 * Holds one feedback row's views and opens the feedback detail screen when the row's button is
 * tapped.
 */
public final class FeedbackViewHolder extends RecyclerView.ViewHolder {

    /**
     * Set on each bind so the click handler acts on the item now shown.
     */
    public FeedbackBean data;
    public final FeedbackMsgFragment fragment;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_btn_scan)
    TextView tvBtnScan;
    @BindView(R.id.v_pot)
    View vPot;

    public FeedbackViewHolder(FeedbackMsgFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        // Bind must come after the fragment field is set and before any view is used.
        ButterKnife.bind(this,itemView);
    }

    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        Context context = fragment.getContext();
        FeedbackBean data = this.data;

        Intent intent = new Intent(context, FeedbackDetailActivity.class);
        intent.putExtra("feedback", data);
        context.startActivity(intent);

        // Only the local copy is marked read, after the detail screen is started; the fragment
        // redraws the dot in onResume.
        if(this.data.getRead()==0){
            this.data.setRead(1);
        }
    }
}
