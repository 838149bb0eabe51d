/*
 * Custom view group that lists JoinLiatAll entries in a vertical RecyclerView and relays the
 * adapter's callbacks to its own listener. iniCreate makes the adapter with an empty list and
 * registers this view as the adapter's listener. iniView binds the adapter to the inflated
 * RecyclerView. setData swaps in new entries.
 */
package com.daltaro.guoling.module.Join.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseXViewGroup;
import com.daltaro.guoling.bean.mod_bean.JoinLiatAll;

import adapter2.JoinTopAdapter;

import java.util.ArrayList;
import java.util.List;

public class JoinTopView extends BaseXViewGroup implements OnAppListener.OnViewChangeListener {
	public RecyclerView recyclerView;
	public JoinTopAdapter adapter;

	public JoinTopView(Context context) {
		super(context);
	}

	public JoinTopView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public JoinTopView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public int getLayoutId() {
		return R.layout.view_join_top;
	}

	@Override
	public void iniCreate(Context context) {
		super.iniCreate(context);
		ArrayList<JoinLiatAll> list = new ArrayList<>();
		adapter = new JoinTopAdapter(R.layout.re_item_join_top, list);
		// Lets adapter events reach onCallback below.
		adapter.listener = this;
	}

	@Override
	public void iniView() {
		super.iniView();
		recyclerView = findViewById(R.id.join_top_re);
		recyclerView.setAdapter(adapter);
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		recyclerView.setNestedScrollingEnabled(false);
	}

	@Override
	public void onCallback(int type, Object... args) {
		// Type 102 is forwarded as 104, and type 101 is forwarded unchanged. Each passes only the
		// first argument, and other types are dropped. For these two cases, getListener() must
		// return a listener and args must hold at least one value.
		switch (type) {
			case 102:
				getListener().onCallback(104, args[0]);
				break;
			case 101:
				getListener().onCallback(101, args[0]);
				break;
		}
	}

	public void setData(List<JoinLiatAll> list) {
		// Hands the caller's list straight to the adapter, replacing the empty list created in
		// iniCreate.
		adapter.setNewData(list);
	}
}
