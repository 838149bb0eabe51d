package com.daltaro.guoling.main.page_min.msg.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.min_bean.NoticeData;
import com.daltaro.guoling.main.page_min.msg.detail.NoticeDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.text.SimpleDateFormat;

/**
 * Holds one notice row's views and a date format used to parse the end time.
 */
public final class NoticeViewHolder extends RecyclerView.ViewHolder {

    public final NoticeFragment fragment;
    public NoticeData data;

    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_status_going)
    TextView tvStatusGo;
    @BindView(R.id.tv_status_end)
    TextView tvStatusEnd;
    @BindView(R.id.fl_img)
    FrameLayout flImg;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    @BindView(R.id.v_pot)
    View vPot;

    public final SimpleDateFormat dateFormat;

    public NoticeViewHolder(NoticeFragment fragment, View itemView) {
        super(itemView);

        this.fragment = fragment;
        ButterKnife.bind(this,itemView);

        // Each holder gets its own SimpleDateFormat, so the format object is never shared between
        // holders.
        dateFormat  = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Opens the notice detail screen, passing the bound notice under "msgData".
     */
    @OnClick(R.id.tv_btn_scan)
    public void onViewClicked() {
        Context context = fragment.getContext();
        NoticeData data = this.data;

        Intent intent = new Intent(context, NoticeDetailActivity.class);
        intent.putExtra("msgData", data);
        context.startActivity(intent);

        // Only the local copy is marked read, after the detail screen is started; the dot updates
        // when the fragment calls notifyDataSetChanged in onResume.
        if(this.data.getRead()==0){
            this.data.setRead(1);
        }
    }
}
