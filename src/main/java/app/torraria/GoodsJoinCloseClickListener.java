/*
 * The close button in the join popup hides the popup and does nothing more.
 */
package app.torraria;

import android.view.View;

import com.daltaro.guoling.module.goods.pop.GoodsJoinPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class GoodsJoinCloseClickListener extends DebouncedClickListener {
    public final GoodsJoinPop pop;


    public GoodsJoinCloseClickListener(GoodsJoinPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        pop.hide();
    }
}
