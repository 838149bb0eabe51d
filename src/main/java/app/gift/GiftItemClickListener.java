/*
 * Keeps single selection in the popup's gift list: tapping an item makes it the only one with
 * select set to 1.
 */
package app.gift;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.bean.place_bean.GiftList;
import com.daltaro.guoling.module.place.pop.SureGiftPop;

public final class GiftItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final SureGiftPop pop;

    public GiftItemClickListener(SureGiftPop pop) {
        this.pop = pop;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Tapping the item that is already selected does nothing, so the list is not redrawn.
        if (((GiftList) pop.giftList.get(position)).select == 1) return;
        // Every item is cleared first, so exactly one item ends up selected even if several were
        // set before.
        for (int k = 0; k < pop.giftList.size(); k++) {
            ((GiftList) pop.giftList.get(k)).select = 0;
        }
        ((GiftList) pop.giftList.get(position)).select = 1;
        // A full refresh is used because both the old row and the new row change.
        pop.giftAdapter.notifyDataSetChanged();
    }
}
