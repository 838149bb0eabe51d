/*
 * Goods list adapter whose row layout is fixed per instance by the viewType given to the
 * constructor, not per position. Type 0 builds compact GoodsViewHolder rows. Any other value
 * builds RecommendGoodsViewHolder rows, which also show a retail price or a pending-review label.
 * Set context and data before the list is attached, because the item count and inflation read them
 * directly; each data element is cast to HomeItem.
 */
package jalsania;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.common.HomeItem;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;

import recommend.RecommendGoodsViewHolder;

import java.util.ArrayList;

public final class GoodsAdapter extends RecyclerView.Adapter {

    public Context context;
    public final int viewType;
    public ArrayList data;

    public GoodsAdapter(int viewType) {
        this.viewType = viewType;
    }

    @Override
    public int getItemCount() {
        // Both branches return the same size, so data must be non-null whatever the type.
        switch (viewType) {
            case 0: {
                return data.size();
            }

            default: {
                return data.size();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int index) {
        // The branch is chosen by the constructor field rather than a per-position type, so the
        // cast always matches the holder onCreateViewHolder made.
        switch (viewType) {
            case 0: {
                GoodsViewHolder hosts = (GoodsViewHolder) holder;
                HomeItem item = (HomeItem) data.get(index);
                hosts.item = item;
                final String img = item.getImg();
                ImageLoader.loadImage(hosts.imageView, img);
                final String price = PriceFormatter.format(item.getSellingPrice());
                hosts.priceView.setText(price);
                hosts.nameView.setText(item.getName());
                hosts.modelView.setText(item.getSpecification());
            }
            break;

            default: {
                RecommendGoodsViewHolder hosts = (RecommendGoodsViewHolder) holder;
                HomeItem item = (HomeItem) data.get(index);
                hosts.item = item;
                final String img = item.getImg();
                ImageLoader.loadImage(hosts.imageView, img);
                hosts.nameView.setText(item.getName());
                hosts.specView.setText(item.getSpecification());

                //是否显示价格
                boolean state = item.priceEnable;
                // When priceEnable is false, the fixed review text replaces the selling price and
                // the retail price is cleared, so a recycled row does not keep an old retail
                // price.
                if (state) {
                    hosts.priceView.setText(PriceFormatter.format(item.getSellingPrice()));
                    hosts.retailPriceView.setText(PriceFormatter.format(item.getRetailPrice()));
                } else {
                    hosts.priceView.setText("审核中");
                    hosts.retailPriceView.setText("");
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This switches on the field, not the viewType argument, so every row in one adapter
        // shares one layout.
        switch (this.viewType) {
            case 0: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_area_clinic_goods, parent, false);
                return new GoodsViewHolder(this, itemView);
            }

            default: {
                View itemView = LayoutInflater.from(context).inflate(R.layout.item_goods_detail_recommend_goods, parent, false);
                return new RecommendGoodsViewHolder(this, itemView);
            }
        }
    }
}
