/*
 * Fills the check panel from the stored user whenever the callback fires, ignoring the code and
 * values. It then shows the panel only for salesman accounts and hides it with GONE otherwise.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.user_bean.XUserBean;
import com.daltaro.guoling.manage.UserStore;

public final class MinyCheckUserListener implements OnAppListener.OnHttpListener {

    public final MinyCheckView view;

    public MinyCheckUserListener(MinyCheckView view) {
        this.view = view;
    }


    @Override
    public final void onCallback(int code, Object... values) {

        XUserBean userBean = UserStore.getUser();

        view.userNameView.setText(userBean.user_info.username);
        view.userDianView.setText(userBean.user_info.business_name);
        // The phone number gets a leading dash, so a stored mobile of 13800000000 shows as
        // -13800000000.
        view.userPhoneView.setText("-" + userBean.user_info.mobile);

        view.setVisibility(UserStore.isSalesman() ? View.VISIBLE : View.GONE);

    }
}
