/*
 * Lists promotion goods page by page under a top bar with a search box, a two-option sort radio
 * group and a search button. Each request sends the search text, the sort choice in promotionType
 * and a discount flag derived from the type argument read in onCreate. Changing the sort calls
 * refreshData. Rows are PromotionGoodsViewHolder instances bound by position with the image, cart
 * mark, expiry, stock state, tags, price and coupon price.
 */
package com.daltaro.guoling.module.activits.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SearchActionRouter;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.dao.CommonApi;
import com.lornelio.xbase.qk.impi.NetApi;
import com.daltaro.guoling.bean.goods.ActivitGoods;
import com.daltaro.guoling.tools.ImageLoader;
import com.daltaro.guoling.tools.PriceFormatter;
import com.lornelio.xbase.ui.old.BaseListFragment;

import java.util.ArrayList;

import app.mapui.ClickDispatcher;

public class PromotionFragment extends BaseListFragment {

    /**
     * Sort option sent with each request: 0 for the first radio button and 1 for the second.
     */
    public int promotionType = 0;
    /**
     * Recomputed from type at the start of every requestData call, so any value set elsewhere is
     * overwritten before it is sent.
     */
    public int discountFlag = 0;
	public EditText etSearch;
	/**
	 * Read from the fragment arguments in onCreate. requestData calls equals on it, so it must be
	 * non-null by the first request.
	 */
	public String type;


	@Override
	public int getBackgroundColor() {
		return Color.parseColor("#f1f2f6");
	}

	@Override
	public View createRefreshEmptyView(ViewGroup viewGroup) {
		return LayoutInflater.from(getContext()).inflate(
				R.layout.layout_base_empty, viewGroup, false);
	}

	@Override
	public View onCreateTopView(ViewGroup viewGroup) {
		View view = LayoutInflater.from(getContext()).inflate(
				R.layout.layout_activit_promotion_top_item, viewGroup, false);

		// Kept in a field because requestData reads the search text from it on every page.
		etSearch = view.findViewById(R.id.et_in);
		RadioGroup radioGroup = view.findViewById(R.id.radio_group);
		RadioGroup.OnCheckedChangeListener onCheckedChangeListener = new RadioGroup.OnCheckedChangeListener() {
			
			@Override
			public void onCheckedChanged(RadioGroup group, int id) {
				// Any other id leaves promotionType unchanged but still refreshes the list.
				switch (id) {
				case R.id.rd_sort_1:
					promotionType = 0;
					break;

				case R.id.rd_sort_2:
					promotionType = 1;
					break;
				}
				refreshData();
			}
		};
		radioGroup.setOnCheckedChangeListener(onCheckedChangeListener);
		
		// The search button and the keyboard action each hand this fragment to a dispatcher
		// object, with the codes 9 and 14 respectively.
		view.findViewById(R.id.tv_btn_hunt).setOnClickListener(new ClickDispatcher(this,9));
		etSearch.setOnEditorActionListener(new SearchActionRouter(this,14));

		return view;
	}

	@Override
	public boolean canRefresh() {
		return true;
	}

	@Override
	public boolean canLoadmore() {
		return true;
	}

	@Override
	public void requestData(final int page) {
		// Only the exact string discountNormal sets the flag to 1; any other non-null type gives
		// 0.
		if (type.equals("discountNormal")){
			discountFlag = 1;
		}else {
			discountFlag = 0;
		}
		// The second argument is always 0 here, while sort, discount flag and page vary per call.
		NetApi commonApi = CommonApi.buildActivitsPromotionApi(
                util.EditTextUtil.getText(etSearch),0,promotionType,discountFlag,page);
		commonApi.submit(new PromotionFragment$2(this, page));
	}

	@Override
	public void onBindRvViewHolder(RecyclerView.ViewHolder wholder, int position) {
		PromotionGoodsViewHolder holder = (PromotionGoodsViewHolder) wholder;
		// Only the first row shows the spacer; the else branch resets holders recycled from that
		// row.
		if(position ==0){
			holder.vSpan.setVisibility(View.VISIBLE);
		}else{
			holder.vSpan.setVisibility(View.GONE);
		}
		ActivitGoods goods = (ActivitGoods) holder.owner.getData(position);
		holder.goods = goods;

		ImageLoader.loadImage(holder.ivIcon, goods.getImg());

		// The video tag is hidden on every row.
		holder.ivVideoTag.setVisibility(View.GONE);
		holder.tvName.setText(goods.getName());
		holder.tvCompany.setText(goods.getManufacturerName());
		holder.tvModel.setText("规格：" + goods.getSpecification());	
		// Only an isInCart value of exactly 1 shows the in-cart label.
		if(goods.getIsInCart() == 1){
			holder.tvCartStatus.setVisibility(View.VISIBLE);
		}else{
			holder.tvCartStatus.setVisibility(View.GONE);
		}
		if (TextUtils.isEmpty(goods.getExpirationDate())) {
			holder.tvTime.setVisibility(View.GONE);
		} else {
			holder.tvTime.setVisibility(View.VISIBLE);
			holder.tvTime.setText("效期：" + goods.getExpirationDate());
		}

		if (goods.getStockNum() > 0) {
			holder.tvStockTag.setVisibility(View.GONE);
			holder.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add);
		} else {
			holder.tvStockTag.setVisibility(View.VISIBLE);
			holder.ivBtnAdd.setImageResource(R.drawable.icon_list_goods_add_un);
		}
		
		//所有tag归零
		ArrayList sst = new ArrayList();
		// sst is created empty just above, so every contains check is false and all seventeen tag
		// views are hidden. The sequence has no tag 15.
		holder.tvTag1.setVisibility(sst.contains("1") ? View.VISIBLE : View.GONE);
		holder.tvTag2.setVisibility(sst.contains("2") ? View.VISIBLE : View.GONE);
		holder.tvTag3.setVisibility(sst.contains("3") ? View.VISIBLE : View.GONE);
		holder.tvTag4.setVisibility(sst.contains("4") ? View.VISIBLE : View.GONE);
		holder.tvTag5.setVisibility(sst.contains("5") ? View.VISIBLE : View.GONE);
		holder.tvTag6.setVisibility(sst.contains("6") ? View.VISIBLE : View.GONE);
		holder.tvTag7.setVisibility(sst.contains("7") ? View.VISIBLE : View.GONE);
		holder.tvTag8.setVisibility(sst.contains("8") ? View.VISIBLE : View.GONE);
		holder.tvTag9.setVisibility(sst.contains("9") ? View.VISIBLE : View.GONE);
		holder.tvTag10.setVisibility(sst.contains("10") ? View.VISIBLE : View.GONE);
		holder.tvTag11.setVisibility(sst.contains("11") ? View.VISIBLE : View.GONE);
		holder.tvTag12.setVisibility(sst.contains("12") ? View.VISIBLE : View.GONE);
		holder.tvTag13.setVisibility(sst.contains("13") ? View.VISIBLE : View.GONE);
		holder.tvTag14.setVisibility(sst.contains("14") ? View.VISIBLE : View.GONE);
		holder.tvTag16.setVisibility(sst.contains("16") ? View.VISIBLE : View.GONE);
		holder.tvTag17.setVisibility(sst.contains("17") ? View.VISIBLE : View.GONE);
		holder.tvTag18.setVisibility(sst.contains("18") ? View.VISIBLE : View.GONE);

		// The coupon row is hidden first, so rows whose price is not enabled never show it.
		// tvTag10 is then shown on every row, overriding the reset above.
		holder.llCoupon.setVisibility(View.GONE);
		holder.tvTag10.setVisibility(View.VISIBLE);

		// When the price is not enabled, placeholder text replaces the price and the retail price
		// is hidden.
		if (goods.isPriceEnable()) {
			holder.tvPrice.setText(PriceFormatter.formatPrice(goods.getSellingPrice()));
			// Retail is shown only when strictly above the selling price. For example, retail 20
			// over selling 15 shows 20, while equal prices hide it.
			if(goods.getRetailPrice()>goods.getSellingPrice()){
				holder.tvPriceCost.setVisibility(View.VISIBLE);
				holder.tvPriceCost.setText(PriceFormatter.formatPrice(goods.getRetailPrice()));
			}else{
				holder.tvPriceCost.setVisibility(View.GONE);
			}
			// A positive coupon-after price reveals the coupon row with that price formatted; zero
			// or below keeps the row hidden.
			if (goods.getCouponAfterPrice() > 0) {
				holder.llCoupon.setVisibility(View.VISIBLE);
				String price = PriceFormatter.formatPrice(goods.getCouponAfterPrice());
				holder.tvPriceCoupon.setText(price);
			} else {
				holder.llCoupon.setVisibility(View.GONE);
			}

		} else {
			holder.tvPrice.setText("审核中");
			holder.tvPriceCost.setVisibility(View.GONE);
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateRvViewHolder(ViewGroup viewGroup, int i) {
		View itemView = LayoutInflater
				.from(getContext())
				.inflate(R.layout.item_list_goods_activit_promotion, viewGroup,
						false);
		return new PromotionGoodsViewHolder(this, itemView);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Missing arguments leave type null.
		Bundle bundle = getArguments();
		if (bundle != null) {
			type = bundle.getString("type");
		}
	}

}
