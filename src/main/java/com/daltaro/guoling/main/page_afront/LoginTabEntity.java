/*
 * Tab entry for the login screen's tab layout. It looks up its title by index in the activity's
 * tabTitles list each time it is asked and supplies no icons, returning 0 for both.
 */
package com.daltaro.guoling.main.page_afront;

import com.flyco.tablayout.listener.CustomTabEntity;

public final class LoginTabEntity implements CustomTabEntity {
    public final int index;
    public final LoginActivity activity;

    public LoginTabEntity(LoginActivity loginActivity, int i) {
        this.activity = loginActivity;
        this.index = i;
    }

    @Override
    public final String getTabTitle() {
        // index must be a valid position in tabTitles whenever the layout asks for the title.
        return (String) this.activity.tabTitles.get(this.index);
    }

    @Override
    public final int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public final int getTabUnselectedIcon() {
        return 0;
    }
}
