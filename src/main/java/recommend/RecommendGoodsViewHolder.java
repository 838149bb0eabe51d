/*
 * Holds the views of one recommended goods cell, looked up once at construction, and routes a tap
 * on the whole cell to the goods detail page.
 */
package recommend;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

import jalsania.GoodsAdapter;

/**
 * Recommended goods cell (item_goods_detail_recommend_goods); tapping it opens the detail page for
 * the bound item.
 */
public final class RecommendGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final GoodsAdapter adapter;
    /**
     * Not set here; whoever binds the cell must assign it before any tap, or onClick fails on a
     * null item.
     */
    public HomeItem item;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView specView;
    public final TextView priceView;
    public final TextView retailPriceView;

    public RecommendGoodsViewHolder(GoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.iv_icon);
        nameView = itemView.findViewById(R.id.tv_name);
        specView = itemView.findViewById(R.id.tv_model);
        priceView = itemView.findViewById(R.id.tv_price);
        retailPriceView = itemView.findViewById(R.id.tv_price_cost);
        // The holder itself is the cell's click listener, so a tap always reads whichever item is
        // bound at that moment.
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        GoodsDetailActivity.start(adapter.context, item.getId());
    }
}
