/*
 * Receives the level chosen in LevelPop and writes it back to Register2Activity. The level id
 * becomes userType, which submission requires to be non-zero, and the level name fills the user
 * type field.
 */
package com.daltaro.guoling.main.page_afront.register;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.user_bean.UserLevelBean;

public final class Register2LevelListener implements OnAppListener.OnViewChangeListener {

    public final Register2LevelClickListener owner;

    public Register2LevelListener(Register2LevelClickListener register2LevelClickListener) {
        this.owner = register2LevelClickListener;
    }


    @Override
    public final void onCallback(int status, Object... objects) {
        // objects[0] must be a UserLevelBean; anything else throws ClassCastException.
        UserLevelBean bean = (UserLevelBean) objects[0];

        Register2Activity activity = this.owner.activity;
        activity.userType = bean.id;
        activity.userTypeText.setText(bean.name);
    }
}
