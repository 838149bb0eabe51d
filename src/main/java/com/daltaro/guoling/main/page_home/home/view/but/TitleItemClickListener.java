/*
 * Switches the fragment's goods feed to the tapped tab. It clears every tab's selection, marks the
 * tapped one and copies its type into the fragment. It then shows the spinner, hides the empty
 * view, empties the goods list and reloads from the first page.
 */
package com.daltaro.guoling.main.page_home.home.view.but;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.R;
import com.daltaro.guoling.bean.home_bean.HomeButTitleInfo;

public final class TitleItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final HomeButFragment fragment;

    public TitleItemClickListener(HomeButFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Clearing every flag first keeps exactly one tab selected after the tap.
        for (int i=0;i<fragment.titleList.size();i++){
            fragment.titleList.get(i).isChack=false;
        }
        HomeButTitleInfo info=fragment.titleList.get(position);
        info.isChack=true;
        fragment.type=info.type;
        fragment.titleAdapter.notifyDataSetChanged();
        fragment.findViewById(R.id.but_loading).setVisibility(View.VISIBLE);
        fragment.findViewById(R.id.but_empty).setVisibility(View.GONE);
        // the last tab's rows go: an empty answer leaves the empty view alone
        fragment.goodsAdapter.setNewData(new java.util.ArrayList<>());
        // With page at 0, loadGoods asks for page 1, and that page's rows replace the emptied
        // list.
        fragment.page=0;
        fragment.loadGoods();
    }
}
