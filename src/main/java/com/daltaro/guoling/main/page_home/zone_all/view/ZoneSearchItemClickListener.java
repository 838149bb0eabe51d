/*
 * Handles a tap on a title tab in the search bar. It hides the keyboard, marks only the tapped
 * title as checked, redraws the adapter so the highlight moves, and passes the chosen
 * ZTitleItemBean to the view's listener with code 100. Both listeners share the one listener on
 * ZoneSearchView, so the owner must set it before any tap.
 */
package com.daltaro.guoling.main.page_home.zone_all.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.home_bean.zone.ZTitleItemBean;

import keyboard.KeyboardUtils;

public final class ZoneSearchItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneSearchView searchView;

    public ZoneSearchItemClickListener(ZoneSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideKeyboard(searchView.getContext(), searchView.searchInput);
        // Only the clicked title stays checked
        for (int i = 0; i < searchView.titleList.size(); i++) {
            ((ZTitleItemBean) searchView.titleList.get(i)).isCheck = false;
        }
        ((ZTitleItemBean) searchView.titleList.get(position)).isCheck = true;
        // The whole list is redrawn because both the previously checked row and the newly checked
        // row change.
        searchView.adapter.notifyDataSetChanged();
        ZTitleItemBean zTitleItemBean = (ZTitleItemBean) searchView.titleList.get(position);
        searchView.getListener().onCallback(100, zTitleItemBean);
    }
}
