/*
 * Copies a picked address into the registration activity: the names at o[0..2] are joined by
 * spaces into its address text, and the ids at o[3..5] go into its province, city and district
 * fields.
 */
package com.daltaro.guoling.main.page_afront.register;

import com.daltaro.guoling.base.OnAppListener;

public final class Register2ViewChangeListener implements OnAppListener.OnViewChangeListener {
    public final Register2Activity activity;

    public Register2ViewChangeListener(Register2Activity passActivity) {
        activity = passActivity;
    }

    @Override
    public void onCallback(int id, Object... o) {
        activity.addressText.setText(o[0] + " " + o[1] + " " + o[2]);
        activity.provinceId = (Integer) o[3];
        activity.cityId = (Integer) o[4];
        activity.districtId = (Integer) o[5];
        // Clearing first keeps the list at exactly three ids, in province, city, district order,
        // after each pick.
        activity.dataList.clear();
        activity.dataList.add((int) o[3]);
        activity.dataList.add((int) o[4]);
        activity.dataList.add((int) o[5]);
    }
}
