/*
 * Debounced click handler on the status label; each click opens a new list popup of the status
 * names, and KehuStatusListener receives the pick.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import android.app.Activity;
import android.view.View;

import com.daltaro.guoling.tools.DebouncedClickListener;
import com.daltaro.guoling.ui.activits.pop.XXListPopup;

import java.util.Arrays;

public final class KehuStatusClickListener extends DebouncedClickListener {
    public final KehuSearchView searchView;

    public KehuStatusClickListener(KehuSearchView view) {
        super();
        searchView=view;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // Casts the view's context to Activity, so the search view must sit in an Activity context
        // or this throws ClassCastException.
        XXListPopup popup = new XXListPopup((Activity) searchView.getContext(),1);
        if(searchView.statusNames!=null){
            popup.list=Arrays.asList(searchView.statusNames);
            popup.adapter.setNewData(popup.list);
        }
        popup.setOnViewChangeListener(new KehuStatusListener(this));
        popup.show();

    }
}
