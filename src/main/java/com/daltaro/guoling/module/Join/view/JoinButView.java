/*
 * Custom view group that shows a vertical list of goods in one embedded RecyclerView. The base
 * class hooks set it up: iniCreate builds the backing list and adapter, iniView attaches the
 * adapter to the inflated RecyclerView, and initListener routes item child clicks to a
 * JoinButChildClickListener. iniView and initListener use the adapter made in iniCreate, so they
 * must run after it. setData then refills that same list in place.
 */
package com.daltaro.guoling.module.Join.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.goods.Goods;

import adapter3.MultiItemAdapter;

import app.join.JoinButChildClickListener;

import file.ListUtils;

import java.util.ArrayList;
import java.util.List;

public class JoinButView extends BaseXViewGroup {
	public RecyclerView recyclerView;
	public ArrayList<Goods> goodsList;
	public MultiItemAdapter adapter;

	public JoinButView(Context context) {
		super(context);
	}

	public JoinButView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JoinButView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_join_but;
	}

	@Override
	public void iniCreate(Context context) {
		super.iniCreate(context);
		goodsList = new ArrayList<>();
		// The adapter receives goodsList itself, so setData's in-place changes are the data it
		// shows.
		adapter = new MultiItemAdapter(R.layout.item_goods_promotion, 1, goodsList);
	}

	@Override
	public void iniView() {
		super.iniView();
		recyclerView = findViewById(R.id.join_but_re);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		// Turns off nested scrolling, so this list does not take part in the parent's
		// nested-scroll handling.
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void initListener() {
		super.initListener();
		adapter.setOnItemChildClickListener(new JoinButChildClickListener(this));
	}

	public void setData(List<Goods> list) {
		// Clears and refills the shared list instead of replacing it. The argument must be
		// non-null, or addAll throws.
		goodsList.clear();
		goodsList.addAll(list);
		adapter.setNewData(goodsList);
		// The empty placeholder layout is set only when the refilled list holds no goods.
		if (ListUtils.isEmpty(goodsList))
			adapter.setEmptyView(R.layout.layout_base_empty);
	}
}
