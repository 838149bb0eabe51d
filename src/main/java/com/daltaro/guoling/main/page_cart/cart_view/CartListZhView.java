/*
 * Shows a combination group in the cart: three text fields and an add link above a nested list of
 * cart rows. iniCreate builds dataList and a CartMultiItemAdapter over it with three registered
 * row layouts. iniView attaches that adapter to the RecyclerView, and initListener wires the add
 * link and the rows' child clicks, so the three steps must run in that order.
 */
package com.daltaro.guoling.main.page_cart.cart_view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.cart_bean.CartItem;

import animation.AvatarClickListener;

import java.util.ArrayList;
import java.util.Timer;

public class CartListZhView extends BaseXViewGroup {

	public TextView tvLimitTip;
	public TextView tvTag;

	public TextView tvMsg;
	public TextView addText;

	public RecyclerView recyclerView;
	public CartMultiItemAdapter adapter;

	public CartListZhView(Context context) {
		super(context);
	}

	public CartListZhView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CartListZhView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_zh_item;
	}

	@Override
	public final void iniView() {
		super.iniView();
		LinearLayout gotext = findViewById(R.id.zh_cd_go);
		tvLimitTip = findViewById(R.id.zh_info);
		tvTag = findViewById(R.id.zh_title);
		tvMsg = findViewById(R.id.zh_msg);
		addText = findViewById(R.id.zh_cd_add);
		recyclerView = findViewById(R.id.zh_re);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Nested scrolling is turned off so the list moves with its scrolling parent instead of
		// scrolling on its own.
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public final void initListener() {
		super.initListener();
		// Taps on the add link go to AvatarClickListener with mode 1.
		addText.setOnClickListener(new AvatarClickListener(1));
		// Clicks on child views inside any row are handled by CartItemChildClickListener, which
		// receives this view.
		adapter.setOnItemChildClickListener(new CartItemChildClickListener(this));
	}

	/**
	 * Public timer and position are for outside callers; nothing in this class schedules on it.
	 */
	public Timer timer = new Timer();

	public int position;

	/**
	 * This is the same list that iniCreate passes to the adapter constructor.
	 */
	public ArrayList dataList;

	public CartItem cartItem;

	@Override
	public final void iniCreate(Context context) {
		super.iniCreate(context);

		this.dataList = new ArrayList<>();
		this.adapter = new CartMultiItemAdapter(this.dataList);
		// Only view types 21, 23 and 24 get layouts here, and each maps to one item layout.
		adapter.addItemType(21, R.layout.item_cart_goods_new);
		adapter.addItemType(23, R.layout.item_cart_goods_new_zh_zp2);
		adapter.addItemType(24, R.layout.item_cart_goods_new_zh_zp_lyout);
	}
}
