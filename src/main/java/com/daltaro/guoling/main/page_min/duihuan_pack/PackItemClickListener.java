/*
 * Turns a tap on a grid entry into a popup whose message names the entry's points and amount, and
 * attaches an ExchangeClickListener that carries that ReadPckBean to run the exchange.
 */
package com.daltaro.guoling.main.page_min.duihuan_pack;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.base.xxbase.XXPopup;
import com.daltaro.guoling.bean.redp_bean.ReadPckBean;
import com.google.android.exoplayer2.StringConcat;

import animation.AvatarClickListener;

public final class PackItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ReadPackActivity activity;

    public PackItemClickListener(ReadPackActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes activity.packList, which has to remain the list the adapter shows;
        // initData and ExchangeClickListener always reassign both together.
        ReadPckBean bean = (ReadPckBean) activity.packList.get(position);
        new XXPopup(activity,
                StringConcat.q(new StringBuilder("是否确认使用").append(bean.points).append("积分兑换"), bean.amount, "元红包"),
                new ExchangeClickListener(this, bean),
                new AvatarClickListener(7)).show();
    }
}
