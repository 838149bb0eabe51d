/*
 * Applies an address picked in the address dialog: it writes the three names into the province,
 * city and area labels, stores the three ids in the shared query and reloads the list with that
 * query.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import com.daltaro.guoling.base.OnAppListener;

public final class AddressChangeListener implements OnAppListener.OnViewChangeListener {
    public final AddressClickListener clickListener;

    public AddressChangeListener(AddressClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public final void onCallback(int type, Object... args) {
        // Positions 3 to 5 hold the ids and 0 to 2 hold the names; these casts are not guarded, so
        // a missing or non-integer id throws out of this callback.
        int ProID = (int) args[3];
        int CityID = (int) args[4];
        int CountryID = (int) args[5];
        // The province name is kept for id 0 and cleared only for a negative id, while city and
        // area are cleared for 0 or less; for ids (5, 0, 0) only the province label is filled.
        if (ProID >= 0) {
            clickListener.activity.provinceText.setText("" + args[0]);
        } else {
            clickListener.activity.provinceText.setText("");
        }
        if (CityID > 0) {
            clickListener.activity.cityText.setText("" + args[1]);
        } else {
            clickListener.activity.cityText.setText("");
        }
        if (CountryID > 0) {
            clickListener.activity.areaText.setText("" + args[2]);
        } else {
            clickListener.activity.areaText.setText("");
        }

        // The ids are stored exactly as given, so the query matches the dialog's latest choice.
        clickListener.activity.query.provinceId = ProID;
        clickListener.activity.query.cityId = CityID;
        clickListener.activity.query.areaId = CountryID;
        clickListener.activity.listView.query = clickListener.activity.query;
        clickListener.activity.listView.refreshLoading();
    }
}
