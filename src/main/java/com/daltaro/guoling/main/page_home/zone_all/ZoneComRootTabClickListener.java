/*
 * Keeps exactly one tab selected. On a tap it clears isCheck on every tab item, sets it on the
 * tapped one, redraws the strip, and then lets selectTab swap the child page. For example, tapping
 * position 2 of four tabs leaves only item 2 checked.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

public final class ZoneComRootTabClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final ZoneComRootFragment fragment;
    public ZoneComRootTabClickListener(ZoneComRootFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        for (int i = 0; i < fragment.tabItems.size(); i++) {
            fragment.tabItems.get(i).isCheck=false;
        }
        fragment.tabItems.get(position).isCheck=true;
        fragment.tabAdapter.notifyDataSetChanged();
        ZoneComRootFragment.selectTab(fragment, fragment.tabItems.get(position));
    }
}
