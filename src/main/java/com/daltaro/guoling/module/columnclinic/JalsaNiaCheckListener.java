/*
 * Maps a checked tab id to a category: ids are 1-based positions in activity.cateItems, so id 3
 * selects cateItems.get(2), which becomes the adapter's model before a full redraw.
 */
package com.daltaro.guoling.module.columnclinic;

import android.widget.RadioGroup;

import com.daltaro.guoling.bean.common.CateItem;

public final class JalsaNiaCheckListener implements RadioGroup.OnCheckedChangeListener {

    public final JalsaNiaActivity activity;

    public JalsaNiaCheckListener(JalsaNiaActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {

        // Ids outside 1 to size, such as -1 when the group reports no selection, are ignored and
        // the current model stays in place.
        if(checkedId > 0 && checkedId <= activity.cateItems.size()){
            CateItem goodsType = activity.cateItems.get(checkedId - 1);
            activity.categoryAdapter.model = goodsType;
            activity.categoryAdapter.notifyDataSetChanged();
        }
    }
}
