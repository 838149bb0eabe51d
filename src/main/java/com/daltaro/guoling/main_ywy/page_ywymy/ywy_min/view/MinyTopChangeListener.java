/*
 * Takes a view change that carries a user, copies its ywy_user_info sign into the top view's
 * button, then notifies the wrapped listener with code 100.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.ywy_min.view;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.user_bean.XUserBean;

public final class MinyTopChangeListener implements OnAppListener.OnViewChangeListener {

    public final MinyTopView topView;
    public final OnAppListener.OnViewChangeListener listener;

    public MinyTopChangeListener(MinyTopView topView, OnAppListener.OnViewChangeListener listener) {
        this.topView = topView;
        this.listener = listener;
    }

    @Override
    public final void onCallback(final int code, final Object... values) {

        // values[0] must be an XUserBean. An empty array throws, and any other type fails the
        // cast.
        XUserBean userBean = (XUserBean) values[0];

        topView.qmButton.setText(userBean.ywy_user_info.sign);
        // The wrapped listener receives only the code, with no values.
        listener.onCallback(100);
    }
}
