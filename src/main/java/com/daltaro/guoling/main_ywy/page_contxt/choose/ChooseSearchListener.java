/*
 * Copies the list from the address picker's callback into the search view's cities field,
 * replacing the earlier selection, so the next submitSearch sends it; the callback type is not
 * checked.
 */
package com.daltaro.guoling.main_ywy.page_contxt.choose;

import com.daltaro.guoling.base.OnAppListener;

import java.util.List;

public final class ChooseSearchListener implements OnAppListener.OnViewChangeListener {
    public final ChooseSearchView searchView;

    public ChooseSearchListener(ChooseSearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        List list = (List) args[0];
        searchView.cities = list;
    }
}
