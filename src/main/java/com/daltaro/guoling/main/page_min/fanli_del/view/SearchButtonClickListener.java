/*
 * Click handler shared by the search panel's two buttons. Index 0, index 1 and any other index all
 * call submitSearch, so the index does not change what a click does.
 */
package com.daltaro.guoling.main.page_min.fanli_del.view;

import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;

public final class SearchButtonClickListener extends DebouncedClickListener {
    public final int index;
    public final FanliSearchView searchView;

    public SearchButtonClickListener(FanliSearchView searchView, int index) {
        this.index = index;
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        switch (index) {
            case 0:
                FanliSearchView.submitSearch(searchView);
                break;
            default:
                FanliSearchView.submitSearch(searchView);
                break;
        }
    }
}
