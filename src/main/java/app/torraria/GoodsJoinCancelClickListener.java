/*
 * The cancel button in the join popup hides the popup and does nothing more.
 */
package app.torraria;

import android.view.View;

import com.daltaro.guoling.module.goods.pop.GoodsJoinPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsJoinCancelClickListener extends DebouncedClickListener {
    public final GoodsJoinPop pop;


    public GoodsJoinCancelClickListener(GoodsJoinPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        pop.hide();
    }
}
