/*
 * Row holder for the collection list. It binds its views through ButterKnife and acts on the goods
 * set by CollectionFragment.onBindRvViewHolder. Ticking the row box marks the goods and lets the
 * fragment recompute select-all; unticking marks it and unticks select-all without touching other
 * rows. The buy and delete icons submit single-id requests with the same callbacks as the bottom
 * bar, and the scan area opens the goods detail screen.
 */
package com.daltaro.guoling.module.collection;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.daltaro.guoling.bean.goods.CollectionGoods;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;
import com.daltaro.guoling.tools.bind_tool.BindView;
import com.daltaro.guoling.tools.bind_tool.ButterKnife;
import com.daltaro.guoling.tools.bind_tool.OnClick;

import java.util.Arrays;
import java.util.List;

public final class CollectionViewHolder extends RecyclerView.ViewHolder implements CompoundButton.OnCheckedChangeListener {

    public final CollectionFragment fragment;

    /**
     * Replaced on every bind, so handlers always act on the goods the row currently shows.
     */
    public CollectionGoods goods;

    @BindView(R.id.iv_img)
    ImageView ivImg;

    @BindView(R.id.tv_name)
    TextView tvName;

    @BindView(R.id.tv_model)
    TextView tvModel;

    @BindView(R.id.tv_price)
    TextView tvPrice;

    @BindView(R.id.check_0)
    CheckBox check0;

    public CollectionViewHolder(CollectionFragment collectionFragment, View view) {
        super(view);
        fragment = collectionFragment;
        ButterKnife.bind(this,view);
        check0.setOnCheckedChangeListener(this);
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        CollectionFragment collectionFragment = fragment;
        // Ticking can complete the selection, so the fragment recounts. Unticking always breaks
        // it, so select-all is cleared directly, with its listener detached so the other rows keep
        // their flags.
        if (isChecked) {
            goods.setChecked(true);

            collectionFragment.updateSelectionState();
        } else {
            goods.setChecked(false);
            collectionFragment.checkAll.setOnCheckedChangeListener(null);
            collectionFragment.checkAll.setChecked( false);
            collectionFragment.checkAll.setOnCheckedChangeListener(collectionFragment);
        }
    }

    @OnClick(value = {R.id.iv_btn_buy,R.id.iv_btn_del,R.id.v_btn_scan})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.iv_btn_buy:
                // A one-element id list reuses the bulk buy and delete endpoints. The delete
                // callback gets the same list, so on success only this row is removed.
                List ids00 = Arrays.asList(goods.getId());
                CommonApi.buildCollectBuyApi(ids00).submit(new CollectionFragment$2(fragment));
                break;
            case R.id.iv_btn_del:
                List ids01 = Arrays.asList(goods.getId());
                CommonApi.buildCollectDellApi(ids01).submit(new CollectionFragment$1(fragment, ids01));
                break;
            case R.id.v_btn_scan:

                GoodsDetailActivity.start(fragment.getContext(),goods.getId());
                break;
        }
    }
}
