/*
 * Receives the number typed in XInputNumPop for one row bean, stores it as the bean's num, lets
 * the owning fragment check it, and redraws the list.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.home_bean.zone.ZPtListBean;

public final class ZPtNumInputListener implements OnAppListener.OnViewChangeListener {

    public final ZPtItemChildClickListener outer;
    public final ZPtListBean bean;

    public ZPtNumInputListener(
            ZPtItemChildClickListener zPtItemChildClickListener, ZPtListBean bean) {
        this.outer = zPtItemChildClickListener;
        this.bean = bean;
    }

    @Override
    public void onCallback(int type, Object... objects) {
        // objects[0] must be a String. Text that is not a number makes parseDouble throw
        // NumberFormatException before num is changed.
        double value = Double.parseDouble((String) objects[0]);
        bean.num = value;
        outer.fragment.checkBuyNum(bean);
        outer.fragment.listView.getAdapter().notifyDataSetChanged();
    }
}
