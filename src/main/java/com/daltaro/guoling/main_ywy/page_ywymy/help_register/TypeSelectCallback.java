/*
 * Applies a user type picked in ButListPop. Only action 12122 is handled: param 0 is the displayed
 * name and param 1 is its index in typeNames, which is used to look up the level id.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.help_register;

import com.daltaro.guoling.base.OnAppListener;

public final class TypeSelectCallback implements OnAppListener.OnViewChangeListener {
    public final UserTypeClickListener clickListener;

    public TypeSelectCallback(UserTypeClickListener it) {
        this.clickListener = it;
    }

    @Override
    public final void onCallback(int action, Object... param) {
        if (action == 12122) {
            String name = (String) param[0];
            int suoyin = (int) param[1];
            HelpRegisterActivity activity = clickListener.activity;
            // An index outside userLevels keeps the previous selectedType but still shows the new
            // name, so submit can still reject the type.
            if (activity.userLevels != null && suoyin < activity.userLevels.size()) {
                activity.selectedType = activity.userLevels.get(suoyin).id;
            }
            activity.typeView.setText(name);
        }
    }
}
