/*
 * Fills the rebate screen's rule text and its formatted overall total when the list reports flag
 * 100.
 */
package fanli;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.fanli_bean.FanliYueRoot;
import com.daltaro.guoling.main.page_min.fanli_del.FanliBymonthActivity;
import com.daltaro.guoling.tools.PriceFormatter;

/**
 * List of the rebate screen: flag 100 carries the reply root, whose rule and overall rebate total
 * fill the screen's header.
 */
public final class BymonthListListener implements OnAppListener.OnViewChangeListener {
    public final FanliBymonthActivity activity;

    public BymonthListListener(FanliBymonthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int flag, Object... values) {
        // Every other flag is ignored. On flag 100, values[0] must be a FanliYueRoot, or the cast
        // throws.
        if (flag == 100) {
            FanliYueRoot root = (FanliYueRoot) values[0];
            activity.msgText.setText(root.rule);
            // The total is shown through PriceFormatter.formatPrice, not as raw text.
            activity.priceText.setText(PriceFormatter.formatPrice(root.rebateAmountAll));
        }
    }
}
