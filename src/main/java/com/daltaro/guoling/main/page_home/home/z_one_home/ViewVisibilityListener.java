/*
 * Switches HomeFragment between its tab layout and htmlView. Code 100 shows the web view and hides
 * the tabs, 101 does the reverse, and other codes change nothing. Either code leaves exactly one
 * of the two visible.
 */
package com.daltaro.guoling.main.page_home.home.z_one_home;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

public final  class ViewVisibilityListener implements OnAppListener.OnViewChangeListener {

	public final HomeFragment fragment;

	public ViewVisibilityListener(HomeFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCallback(int viewType, Object... objects) {
		switch (viewType) {
			case 100:
				fragment.tabLayout.setVisibility(View.GONE);
				fragment.htmlView.setVisibility(View.VISIBLE);
				break;
			case 101:
				fragment.tabLayout.setVisibility(View.VISIBLE);
				fragment.htmlView.setVisibility(View.GONE);
				break;
		}
}
	}
