/*
 * Writes the city dialog's result back into the DataTop1SearchView that opened it: on event 102 it
 * stores the id in searchBean.address_city and shows the name in regionText. Other event codes are
 * ignored.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.data_ywy;

import com.daltaro.guoling.base.OnAppListener;

public final class CityChoiceListener implements OnAppListener.OnViewChangeListener {
    public final CityChoiceClickListener owner;

    public CityChoiceListener(CityChoiceClickListener owner) {
        this.owner = owner;
    }

    @Override
    public final void onCallback(int what, Object ... args) {
        if (what == 102) {
            String cityName = (String) args[0];
            CityChoiceClickListener owner = this.owner;
            // args[1] is the city id and must be a boxed Integer; a null or other type throws on
            // this cast.
            int i = (int) args[1];
            DataTop1SearchView searchView = owner.searchView;
            searchView.searchBean.address_city = i;
            searchView.regionText.setText(cityName);
        }
    }
}
