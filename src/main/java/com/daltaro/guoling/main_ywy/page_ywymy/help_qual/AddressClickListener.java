/*
 * Opens the address choice dialog from the province label and hands it the query's current
 * province, city and area ids. It attaches an AddressChangeListener, which applies the result
 * through this listener's activity.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_qual;

import android.view.View;

import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.dialog.addess.AddressChoiceDiaLog;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class AddressClickListener extends DebouncedClickListener {
    public final DaikeActivity activity;

    public AddressClickListener(DaikeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onNoDoubleClick(View v) {
        // The ids are read at click time, so each opening gets the ids that the previous choice
        // applied.
        BaseXPopup popon1 = new AddressChoiceDiaLog(activity, 1, new Object[]{activity.query.provinceId, activity.query.cityId, activity.query.areaId});
        popon1.setOnViewChangeListener(new AddressChangeListener(this));
        popon1.show();
    }
}
