/*
 * Turns search-bar callbacks into list reloads. A keyword callback stores the text in the
 * fragment's postDiy, a category callback stores the selected item's id, and each then rebinds the
 * list view, which restarts loading with the updated request.
 */
package com.daltaro.guoling.main.page_home.diy_room;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.base.DiySearchItem;
import com.daltaro.guoling.main.page_home.diy_room.view.DiySearchView;

public final class DiyViewChangeListener implements OnAppListener.OnViewChangeListener {

    public final DiyListFragment fragment;

    public DiyViewChangeListener(DiyListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        switch (type) {
            case DiySearchView.INPUT_CALL_BACK://关键词
                try {
                    // If args is empty or its first element has the wrong type, the exception is
                    // swallowed before bind, so the list is left as it was.
                    fragment.postDiy.keyWords = (String) args[0];
                    fragment.listView.bind(fragment, fragment.postDiy);
                } catch (Exception e) {
                }
                break;
            case DiySearchView.SEARCH_CALL_BACK:
                try {
                    DiySearchItem item = (DiySearchItem) args[0];
                    fragment.postDiy.specialDistrictId = item.id;
                    fragment.listView.bind(fragment, fragment.postDiy);
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
}
