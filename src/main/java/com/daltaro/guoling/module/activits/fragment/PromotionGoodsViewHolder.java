/*
 * Holds the views of one promotion goods row, looked up once in the constructor, along with the
 * owning fragment and the goods currently bound. PromotionFragment.onBindRvViewHolder fills the
 * views and sets goods, which onClick reads, so clicks depend on the row having been bound. The
 * add button opens a purchase dialog for in-stock goods, and the row's clickable area opens the
 * goods detail screen.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.MultiTargetCallback;
import com.daltaro.guoling.bean.goods.ActivitGoods;
import com.daltaro.guoling.dialog.NewBuyGoodsDialog;
import com.daltaro.guoling.module.goods.GoodsDetailActivity;

public final class PromotionGoodsViewHolder extends RecyclerView.ViewHolder implements
		View.OnClickListener {
	/**
	 * Reassigned on every bind and null until the first one.
	 */
	public ActivitGoods goods;

	/**
	 * Supplies the context, the hosting activity and the per-position data.
	 */
	public final PromotionFragment owner;

	public final View vSpan;
	/**
	 * Tag views run from 1 to 18 without 15, matching the views set in PromotionFragment.
	 */
	public final TextView tvTag1;
	public final TextView tvTag2;
	public final TextView tvTag3;
	public final TextView tvTag4;
	public final TextView tvTag5;
	public final TextView tvTag6;
	public final TextView tvTag7;
	public final TextView tvTag8;
	public final TextView tvTag9;
	public final TextView tvTag10;
	public final TextView tvTag11;
	public final TextView tvTag12;
	public final TextView tvTag13;
	public final TextView tvTag14;
	public final TextView tvTag16;
	public final TextView tvTag17;
	public final TextView tvTag18;

	public final ImageView ivIcon;
	public final ImageView ivVideoTag;
	public final TextView tvStockTag;
	public final TextView tvCartStatus;
	public final TextView tvName;
	public final TextView tvCompany;
	public final TextView tvModel;
	public final TextView tvTime;
	public final LinearLayout llCoupon;
	public final TextView tvPriceCoupon;
	public final TextView tvPrice;
	public final TextView tvPriceCost;
	public final ImageView ivBtnAdd;

	public PromotionGoodsViewHolder(PromotionFragment owner,
			View convertView) {
		super(convertView);

		this.owner = owner;

		vSpan = convertView.findViewById(R.id.v_span);
		tvTag1 = convertView.findViewById(R.id.tv_tag_1);
		tvTag2 = convertView.findViewById(R.id.tv_tag_2);
		tvTag3 = convertView.findViewById(R.id.tv_tag_3);
		tvTag4 = convertView.findViewById(R.id.tv_tag_4);
		tvTag5 = convertView.findViewById(R.id.tv_tag_5);
		tvTag6 = convertView.findViewById(R.id.tv_tag_6);
		this.tvTag7 = (TextView) convertView.findViewById(R.id.tv_tag_7);
		this.tvTag8 = (TextView) convertView.findViewById(R.id.tv_tag_8);
		this.tvTag9 = (TextView) convertView.findViewById(R.id.tv_tag_9);
		this.tvTag10 = (TextView) convertView.findViewById(R.id.tv_tag_10);
		this.tvTag11 = (TextView) convertView.findViewById(R.id.tv_tag_11);
		this.tvTag12 = (TextView) convertView.findViewById(R.id.tv_tag_12);
		this.tvTag13 = (TextView) convertView.findViewById(R.id.tv_tag_13);
		this.tvTag14 = (TextView) convertView.findViewById(R.id.tv_tag_14);
		this.tvTag16 = (TextView) convertView.findViewById(R.id.tv_tag_16);
		this.tvTag17 = (TextView) convertView.findViewById(R.id.tv_tag_17);
		this.tvTag18 = (TextView) convertView.findViewById(R.id.tv_tag_18);
		this.ivIcon = (ImageView) convertView.findViewById(R.id.iv_icon);
		ivVideoTag = convertView.findViewById(R.id.iv_video_tag);
		this.tvStockTag = (TextView) convertView.findViewById(R.id.tv_stock_tag);
		tvCartStatus = convertView.findViewById(R.id.tv_cart_status);
		this.tvName = (TextView) convertView.findViewById(R.id.tv_name);
		this.tvCompany = (TextView) convertView.findViewById(R.id.tv_company);
		this.tvModel = (TextView) convertView.findViewById(R.id.tv_model);
		this.tvTime = (TextView) convertView.findViewById(R.id.tv_time);
		this.llCoupon = (LinearLayout) convertView
				.findViewById(R.id.ll_coupon);
		this.tvPriceCoupon = (TextView) convertView
				.findViewById(R.id.tv_price_coupon);
		tvPrice = convertView.findViewById(R.id.tv_price);
		tvPriceCost = convertView
				.findViewById(R.id.tv_price_cost);
		// setFlags replaces the paint's flags with strike-through alone, so the retail price is
		// drawn crossed out.
		tvPriceCost.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		ivBtnAdd = convertView.findViewById(R.id.iv_btn_add);

		// Only these two views are wired to onClick, so the switch below only ever sees iv_btn_add
		// or v_btn_item.
		ivBtnAdd.setOnClickListener(this);
		convertView.findViewById(R.id.v_btn_item).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		// Any id other than the add button, which here can only be v_btn_item, opens the detail
		// screen for the bound goods' id.
		default:
			GoodsDetailActivity.start(owner.getContext(), goods.getId());
			break;

		case R.id.iv_btn_add:
			// Taps on out-of-stock goods are ignored; those rows also show the disabled add icon.
			// The dialog receives the hosting activity, the goods and a callback built from this
			// holder with code 7.
			if (goods.getStockNum() > 0) {
				new NewBuyGoodsDialog(owner.getActivity(), goods,
						new MultiTargetCallback(this,7)).show();
			}
			break;
		}

	}
}
