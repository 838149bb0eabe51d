/*
 * A RecyclerView adapter with two render modes fixed by type. Type 0 draws AddessItem rows with a
 * highlight, and any other type draws HomeXGoods cards. selectedId changes meaning with the mode:
 * in mode 0 it is the highlighted region id, and in goods mode it is a height. CityChoiceDialog
 * uses mode 0.
 */
package com.daltaro.guoling.dialog.addess;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.address_bean.AddessItem;
import com.daltaro.guoling.bean.home_bean.HomeXGoods;
import com.daltaro.guoling.main_ywy.page_ywymy.data_ywy.ViewClickDispatcher;
import com.daltaro.guoling.tools.ImageLoader;

import java.util.List;

import display.DensityUtils;

public final class CityAdapter extends BaseQuickAdapter {
    public int selectedId;
    /**
     * Set once in the constructor. It decides which element class convert casts each item to, so
     * the data list must hold only that class.
     */
    public final int type;

    public CityAdapter(int layoutResId, int type, List data) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    public final void convert(BaseViewHolder holder, Object o) {
        switch (type) {
            case 0:
                AddessItem item = (AddessItem) o;
                holder.setText(R.id.tv_city_name, item.name);
                // The matching row gets C1 text on a C6 background, and all other rows get C3 on
                // C7. Both branches set both colours so a recycled holder does not keep an old
                // highlight.
                if (item.id == selectedId) {
                    holder.setTextColor(R.id.tv_city_name, mContext.getColor(R.color.C1));
                    holder.setBackgroundColor(R.id.tv_city_name, mContext.getColor(R.color.C6));
                } else {
                    holder.setTextColor(R.id.tv_city_name, mContext.getColor(R.color.C3));
                    holder.setBackgroundColor(R.id.tv_city_name, mContext.getColor(R.color.C7));
                }
                break;
            // Any non-zero type takes this branch, and every element must then be a HomeXGoods or
            // the cast fails.
            default:
                HomeXGoods goods = (HomeXGoods) o;
                ImageLoader.loadSmallThumbnail(holder.getView(R.id.re_rco_img), goods.getImg());
                holder.setText(R.id.re_rco_name, goods.name);
                holder.setText(R.id.re_rco_des, goods.specification);
                View itemView = holder.itemView;
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                // in goods mode the same field carries a height; items take half of it
                if(selectedId>0)
                    layoutParams.height = selectedId / 2;
                // A value of 0 or less leaves the height as inflated. Integer division means 600
                // and 601 both set 300 px.
                itemView.setLayoutParams(layoutParams);

                // A new listener is attached on every bind, which replaces the one the recycled
                // view held for its earlier position.
                itemView.setOnClickListener(new ViewClickDispatcher(this, 27));
                DensityUtils.bindPrice(goods, holder.getView(R.id.re_rco_price), holder.getView(R.id.re_rco_price_0));
        }
    }
}
