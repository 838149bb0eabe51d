/*
 * Holds the views of one discount-list row, looked up once in the constructor, together with the
 * goods currently bound to the row. ActivitDiscountFragment's binding code sets goods and fills
 * these views. Taps on the add button and on the item area both go to one onClick: with stock
 * available, the add button opens a buy dialog, and any other registered view opens the goods
 * detail screen for the bound goods.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.goods.ActivitGoods;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.dialog.NewBuyGoodsDialog;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

public final class ActivitGoodsViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
    /**
     * Used during binding to fetch row data, and on click to get the activity or context.
     */
    public final ActivitDiscountFragment fragment;

    /**
     * Rewritten on every bind because holders are recycled; it is null until the first bind, and
     * onClick reads it.
     */
    public ActivitGoods goods;

    public final TextView tag1;
    public final TextView tag2;
    public final TextView tag3;
    public final TextView tag4;
    public final TextView tag5;
    public final TextView tag6;
    public final TextView tag7;
    public final TextView tag8;
    public final TextView tag9;
    public final TextView tag10;
    public final TextView tag11;
    public final TextView tag12;
    public final TextView tag13;
    public final TextView tag14;
    /**
     * The numbering skips from tag14 to tag16; no tag15 view is looked up.
     */
    public final TextView tag16;
    public final TextView tag17;
    public final TextView tag18;

    public final ImageView icon;

    public final ImageView videoTag;
    public final TextView stockTag;

    public final ImageView addButton;
    public final TextView cartStatus;

    public final TextView name;
    public final TextView company;
    public final TextView model;
    public final TextView time;

    public final View spanView;

    public final LinearLayout couponLayout;
    public final TextView couponPrice;

    public final TextView price;
    public final TextView price119;
    /**
     * Shows the retail price with a strike-through, set up in the constructor.
     */
    public final TextView costPrice;

    /**
     * Every view is found once here, so binding never has to search the row's view tree again.
     */
    public ActivitGoodsViewHolder(ActivitDiscountFragment fragment, View itemView) {
        super(itemView);
        this.fragment = fragment;
        this.spanView = itemView.findViewById(R.id.v_span);
        this.tag1 = itemView.findViewById(R.id.tv_tag_1);
        this.tag2 = itemView.findViewById(R.id.tv_tag_2);
        this.tag3 = itemView.findViewById(R.id.tv_tag_3);
        this.tag4 = itemView.findViewById(R.id.tv_tag_4);
        this.tag5 = itemView.findViewById(R.id.tv_tag_5);
        this.tag6 = itemView.findViewById(R.id.tv_tag_6);
        this.tag7 = itemView.findViewById(R.id.tv_tag_7);
        this.tag8 = itemView.findViewById(R.id.tv_tag_8);
        this.tag9 = itemView.findViewById(R.id.tv_tag_9);
        this.tag10 = itemView.findViewById(R.id.tv_tag_10);
        this.tag11 = itemView.findViewById(R.id.tv_tag_11);
        this.tag12 = itemView.findViewById(R.id.tv_tag_12);
        this.tag13 = itemView.findViewById(R.id.tv_tag_13);
        this.tag14 = itemView.findViewById(R.id.tv_tag_14);
        this.tag16 = itemView.findViewById(R.id.tv_tag_16);
        this.tag17 = itemView.findViewById(R.id.tv_tag_17);
        this.tag18 = itemView.findViewById(R.id.tv_tag_18);
        this.icon = itemView.findViewById(R.id.iv_icon);
        this.videoTag = itemView.findViewById(R.id.iv_video_tag);
        this.stockTag = itemView.findViewById(R.id.tv_stock_tag);
        this.price119 = itemView.findViewById(R.id.tv_119_price);
        this.cartStatus = itemView.findViewById(R.id.tv_cart_status);
        this.name = itemView.findViewById(R.id.tv_name);
        this.company = itemView.findViewById(R.id.tv_company);
        this.model = itemView.findViewById(R.id.tv_model);
        this.time = itemView.findViewById(R.id.tv_time);
        this.couponLayout = itemView.findViewById(R.id.ll_coupon);
        this.couponPrice = itemView.findViewById(R.id.tv_price_coupon);
        this.price = itemView.findViewById(R.id.tv_price);
        this.costPrice = itemView.findViewById(R.id.tv_price_cost);
        // Set once, because the holder is reused across rows. Paint.setFlags replaces the paint's
        // whole flag set, so any other flags on this paint are cleared as well.
        this.costPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        this.addButton = itemView.findViewById(R.id.iv_btn_add);
        // The item area and the add button share this holder as their listener; onClick tells them
        // apart by view id.
        itemView.findViewById(R.id.v_btn_item).setOnClickListener(this);
        this.addButton.setOnClickListener(this);
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        Fragment fragment = this.fragment;
        if (id == R.id.iv_btn_add) {
            // A tap on the add button does nothing when stock is zero or below, which matches the
            // greyed icon set during binding.
            if (goods.getStockNum() > 0) {
                FragmentActivity activity = fragment.getActivity();
                // The dialog receives the current goods and a MultiTargetCallback built from this
                // holder with the value 6.
                NewBuyGoodsDialog dialog = new NewBuyGoodsDialog(activity, goods, new MultiTargetCallback(this, 6));
                dialog.show();
            }
        } else {
            // Only v_btn_item and the add button are registered, so this branch handles taps on
            // the item area and opens the detail screen by goods id.
            Context context = fragment.getContext();
            GoodsDetailActivity.start(context, goods.getId());
        }
    }

}
