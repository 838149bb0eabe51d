/*
 * Turns a tap in the flexbox view into a hint item and hands it to the activity's onHintSelected,
 * the same path a picked suggestion takes.
 */
package com.daltaro.guoling.module.hunt_list;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.hunt_bean.HuntHintData;

public final class HuntFlexboxCallback implements OnAppListener.OnViewChangeListener {

    public final HuntNewActivity activity;

    public HuntFlexboxCallback(HuntNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCallback(int what, Object... args) {
        // args[0] must be an Integer search type and args[1] the keyword String; the what code is
        // never read.
        int type = (Integer) args[0];
        String keyword = (String) args[1];
        HuntHintData item = new HuntHintData();
        item.setType(type);
        item.getHuntMsg().setName(keyword);
        activity.onHintSelected(item);
    }
}
