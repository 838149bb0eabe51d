/*
 * Handles taps on child views of goods rows shown by RelationGoodsFragment: only the add button is
 * acted on, and it opens a NewBuyGoodsDialog for the row's item when its stock is above zero.
 */
package com.daltaro.guoling.module.relation.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.RelationDetail;
import com.daltaro.guoling.dialog.NewBuyGoodsDialog;
import com.lornelio.xbase.xui.adapter.BaseRvAdapter;

public final class RelationItemChildClickListener implements BaseRvAdapter.OnItemChildClickListener {
    public final RelationGoodsFragment fragment;

    public RelationItemChildClickListener(RelationGoodsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemChildClick(RecyclerView.Adapter holder, View view, int position) {
        RelationGoodsFragment fradm = fragment;
        switch (view.getId()) {
            case R.id.iv_btn_add:
                RelationDetail.GoodsListBean shopInfo = (RelationDetail.GoodsListBean)fradm.getData(position);

                // Out-of-stock rows ignore the tap; their greyed icon is set in onBindViewHolder.
                if (shopInfo.getStockNum() > 0) {
                    new NewBuyGoodsDialog(fradm.getActivity(), shopInfo).show();
                }

                break;
        }
    }
}
