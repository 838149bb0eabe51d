/*
 * Debounced click handler for one tab of the sift popup, bound to that tab's bean.
 */
package sift;

import android.view.View;

import com.daltaro.guoling.bean.common.NewCateBean;
import com.daltaro.guoling.main.page_cate.new_cate.pop.NCateSiftPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

/**
 * A tab of the category sift popup: reports its NewCateBean to the popup's listener and closes
 * the popup.
 */
public final class SiftItemClickListener extends DebouncedClickListener {
    public final NCateSiftPop pop;
    public final NewCateBean cateBean;

    public SiftItemClickListener(NCateSiftPop pop, NewCateBean cateBean) {
        this.pop = pop;
        this.cateBean = cateBean;
    }

    @Override
    public final void onNoDoubleClick(View view) {
        // Reports with code 0 before hiding, so the listener runs while the popup is still shown;
        // getListener must not return null.
        pop.getListener().onCallback(0, cateBean);
        pop.hide();
    }
}
