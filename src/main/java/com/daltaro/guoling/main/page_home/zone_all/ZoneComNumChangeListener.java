/*
 * Applies the number typed into the popup to one combination item. It parses objects[0] and clamps
 * it into the bean's minimum..maximum range, with a toast for whichever bound was hit. It then
 * stores the value on the bean and redraws the fragment's list. With minimum 1 and maximum 10, "0"
 * stores 1, "12" stores 10 and "4" stores 4.
 */
package com.daltaro.guoling.main.page_home.zone_all;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.home_bean.ComBean;
import log.ToastUtils;

public final class ZoneComNumChangeListener implements OnAppListener.OnViewChangeListener {

    public final ZoneComItemClickListener parent;
    public final ComBean bean;
    public ZoneComNumChangeListener(ZoneComItemClickListener parent,ComBean bean){
        this.parent=parent;
        this.bean=bean;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        // objects[0] must be a String holding a number or parseDouble throws; the code argument is
        // not read.
        double num =Double.parseDouble((String) objects[0]);
        if (num<bean.minimum){
            num=bean.minimum;
            ToastUtils.show("最少购买"+bean.minimum+"份");
        }
        if (num>bean.maximum){
            num=bean.maximum;
            ToastUtils.show("最多购买"+bean.maximum+"份");
        }
        bean.num=num;
        parent.fragment.listView.getAdapter().notifyDataSetChanged();
    }
}
