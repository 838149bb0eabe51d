/*
 * Handles a tap on a category chip. It hides the keyboard, clears every item's check flag and sets
 * it on the tapped position so exactly one is checked, redraws the adapter, and reports the chosen
 * DiySearchItem to the search view's listener as SEARCH_CALL_BACK.
 */
package com.daltaro.guoling.main.page_home.diy_room.view;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.base.DiySearchItem;

import keyboard.KeyboardUtils;

public final class DiySearchItemClickListener implements BaseQuickAdapter.OnItemClickListener{
    public final DiySearchView view;

    public DiySearchItemClickListener(DiySearchView view){
        this.view = view;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        KeyboardUtils.hideKeyboard(this.view.getContext(), this.view.searchEdit);
        // The items list is raw, so each element is cast to DiySearchItem, and an element of
        // another type would throw ClassCastException.
        for(int i = 0; i < this.view.items.size(); ++i)
            ((DiySearchItem)this.view.items.get(i)).isCheck = false;

        ((DiySearchItem)this.view.items.get(position)).isCheck = true;
        this.view.adapter.notifyDataSetChanged();
        DiySearchItem item = (DiySearchItem)this.view.items.get(position);
        this.view.getListener().onCallback(DiySearchView.SEARCH_CALL_BACK, item);
    }
}
