/*
 * Opens the goods detail screen when a row of RelationGoodsFragment is tapped, looking up the
 * row's item by position through the fragment and passing its goods id to
 * GoodsDetailActivity.start.
 */
package com.daltaro.guoling.module.relation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.bean.common.RelationDetail;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter;

public final class RelationItemClickListener implements BaseRvAdapter.OnItemClickListener {
    public final RelationGoodsFragment fragment;

    public RelationItemClickListener(RelationGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(RecyclerView.Adapter holder, View view, int position) {
        RelationGoodsFragment fradm = fragment;
        // The cast assumes every row holds a GoodsListBean, as onBindViewHolder also does.
        RelationDetail.GoodsListBean shopInfo = (RelationDetail.GoodsListBean)fradm.getData(position);

        GoodsDetailActivity.start(fradm.getContext(), shopInfo.getGoodsId());
    }
}
