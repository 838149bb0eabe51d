/*
 * Forwards a callback from the delete popup to the popup's own listener as code 100, ignoring the
 * incoming code and arguments, then hides the popup.
 */
package app.torraria;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.module.goods.pop.GoodsDelshopPop;

public final class GoodsDelshopCallback implements OnAppListener.OnViewChangeListener {
    public final GoodsDelshopPop pop;


    public GoodsDelshopCallback(GoodsDelshopPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onCallback(int code, Object... bean) {
        pop.getListener().onCallback(100);
        pop.hide();
    }
}
