/*
 * A short goods list that shows at most three relation goods and never loads data on its own. Its
 * owner must fill the data set, because requestData does nothing and autoLoadData returns false.
 * Each row binds the image, name, specification, selling price and retail price. The empty state
 * uses EmptyGoodsLoad.
 */
package com.daltaro.guoling.module.relation;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.new_list.YygBaseListView;
import com.daltaro.guoling.bean.common.RelationGoodList;
import com.daltaro.guoling.tools.ImageLoader;
import com.lornelio.xbase.xui.adapter.BaseRvViewHolder;

/**
 * Description: 商品列表（最多显示 3 项）
 */

public class GoodsListItemView extends YygBaseListView {
    @Override
    public boolean autoLoadData() {
        return false;
    }

    @Override
    public void requestData(int page) {
    }

    @Override
    public int getItemLayoutId(int viewType) {
        return R.layout.re_item_relation;
    }

    @Override
    public void onBindViewHolder(BaseRvViewHolder holder, int position) {
        final RelationGoodList item = (RelationGoodList) getData(position);
        ImageView logo = (ImageView) holder.findViewById(R.id.item_list_rel_itimg);
        ImageLoader.loadImage(logo, item.img);
        holder.setText(R.id.item_list_rel_title, item.name);
        holder.setText(R.id.item_list_rel_detailed, item.specification);
        // Prices are written as the raw value after a yen sign; for example, a sellingPrice of
        // 12.5 shows as "¥12.5".
        holder.setText(R.id.item_list_rel_price, "¥" + item.sellingPrice);
        holder.setText(R.id.item_list_rel_yhprice, "¥" + item.retailPrice);
        // Only the detail button is registered for the holder's click handling; the rest of the
        // row has no click set here.
        holder.setOnClick(R.id.item_list_go_xq);
    }

    @Override
    public int getItemCount() {
        // Caps the row count at three: 5 items give 3 rows, 2 items give 2 rows, and an empty list
        // gives 0.
        return getAllData().size() <= 3 ? getAllData().size() : 3;
    }

    public GoodsListItemView(Context context) {
        super(context);
    }


    public GoodsListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodsListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public final void onInitBaseComplete() {
        super.onInitBaseComplete();
        // Set after the base initialisation has finished, so this loader is the one in place once
        // init completes.
        setLoad(new EmptyGoodsLoad());
    }

    @Override
    public int getColumn() {
        return 3;
    }
}
