/*
 * Holds the views of one red packet row. It looks them up once in the constructor, and setData
 * fills them from a RedPacketBean. Besides the four text fields, the packet's status sets the
 * colour of the start-time line and shows or hides the status image.
 */
package com.daltaro.guoling.module.means.fragment;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.mod_bean.RedPacketBean;

public final class RedPacketViewHolder extends RecyclerView.ViewHolder {
    public final TextView titleView;
    public final TextView infoView;
    public final TextView priceView;
    public final TextView timeView;
    public final ImageView statusView;

    /**
     * Used only to reach a Context for the C8 colour resource in setData.
     */
    public final RedPacketFragment fragment;


    public RedPacketViewHolder(final RedPacketFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;

        titleView = itemView.findViewById(R.id.tv_title);
        infoView = itemView.findViewById(R.id.tv_info);
        priceView = itemView.findViewById(R.id.tv_price);
        timeView = itemView.findViewById(R.id.tv_time);
        statusView = itemView.findViewById(R.id.iv_status_out);
    }

    public void setData(RedPacketBean data) {
        titleView.setText("面额：" + data.oriMoney);
        priceView.setText("剩余可用金额：" + data.money);
        timeView.setText("过期时间：" + data.endTime);
        infoView.setText("开始使用时间：" + data.startTime);

        // Status 0 uses the C8 colour resource. Every other status uses gray #666666.
        if (data.status == 0) {
            infoView.setTextColor(fragment.getContext().getColor(R.color.C8));
        } else {
            infoView.setTextColor(Color.parseColor("#666666"));
        }

        // Both branches set visibility explicitly. Without this, a recycled holder would keep the
        // previous row's status image.
        if (data.status == 2) {
            statusView.setVisibility(View.VISIBLE);
        } else {
            statusView.setVisibility(View.GONE);
        }
    }
}
