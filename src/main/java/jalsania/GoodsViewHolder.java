/*
 * Compact goods row holder for GoodsAdapter type 0. The whole row is clickable and opens the goods
 * detail screen for the bound item, using the adapter's context.
 */
package jalsania;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

public final class GoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

    public final GoodsAdapter adapter;
    public HomeItem item;
    public final ImageView imageView;
    public final TextView nameView;
    public final TextView priceView;
    public final TextView modelView;

    public GoodsViewHolder(GoodsAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        imageView = itemView.findViewById(R.id.iv_img);
        priceView = itemView.findViewById(R.id.tv_price);
        nameView = itemView.findViewById(R.id.tv_name);
        modelView = itemView.findViewById(R.id.tv_model);
        itemView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // item is assigned in onBindViewHolder before the row is shown, so the id belongs to the
        // row that was tapped.
        GoodsDetailActivity.start(adapter.context, item.getId());
    }
}
