/*
 * Opens a city-choice dialog when the search view's region control is tapped, with quick repeat
 * taps filtered by the debounced base class. A CityChoiceListener attached to the dialog writes
 * the chosen city back into the same view.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import android.view.View;

import com.daltaro.guoling.dialog.addess.CityChoiceDialog;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class CityChoiceClickListener extends DebouncedClickListener {
    public final DataTop1SearchView searchView;

    public CityChoiceClickListener(DataTop1SearchView searchView) {
        this.searchView = searchView;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        DataTop1SearchView view = this.searchView;
        // The view's current address_city goes into the dialog's argument array, so the dialog
        // receives the city already in the search bean.
        CityChoiceDialog dialog = new CityChoiceDialog(view.getContext(), 1, new Object[]{view.searchBean.address_city, 1});
        dialog.selectedId = -1;
        dialog.parentId = 1;
        dialog.setOnViewChangeListener(new CityChoiceListener(this));
        dialog.show();
    }
}
