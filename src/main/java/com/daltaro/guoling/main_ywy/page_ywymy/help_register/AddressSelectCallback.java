/*
 * Applies the address dialog's choice to the registration form, joining the three names in param 0
 * to param 2 with spaces for display and storing the integer codes from param 3 to param 5. The
 * casts unbox Integers, so any other type in those slots throws.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_register;

import com.daltaro.guoling.base.OnAppListener;

public final class AddressSelectCallback implements OnAppListener.OnViewChangeListener {
    public final HelpRegisterActivity activity;

    public AddressSelectCallback(HelpRegisterActivity it) {
        this.activity = it;
    }

    @Override
    public final void onCallback(int action, Object... param) {
        HelpRegisterActivity activity = this.activity;
        activity.addressView.setText(param[0]+" "+param[1]+" "+param[2]);
        activity.provinceCode = (int) param[3];
        activity.cityCode = (int) param[4];
        activity.districtCode = (int) param[5];
    }
}
