/*
 * Each option has its own listener with its own order, while the bar keeps the shared sortIndex; a
 * tap updates both, restyles every option, then notifies the bar's listener.
 */
package listener;

import android.view.View;
import android.widget.TextView;

import com.daltaro.guoling.R;
import com.daltaro.guoling.main_ywy.page_view.SortYwyView;

/**
 * One option of a salesman sort bar. The first tap on an option sorts descending (2), each further
 * tap on the same option flips between ascending (1) and descending (2). The chosen option is
 * coloured C1 with its arrow, the others C3 with a faded arrow, and the bar's listener gets
 * (0, title, index, order).
 */
public final class SortItemClickListener implements View.OnClickListener {
    public final SortYwyView view;
    public final TextView text;
    public final String title;
    public int order;

    public SortItemClickListener(SortYwyView view, TextView text, String title) {
        this.view = view;
        this.text = text;
        this.title = title;
    }

    @Override
    public final void onClick(View v) {
        int index = view.textViews.indexOf(text);
        // First tap on A gives 2, the next taps on A give 1 then 2; after a tap on B, going back
        // to A gives 2 again, since A is no longer sortIndex.
        order = (index != view.sortIndex || order == 0) ? 2 : (order == 2 ? 1 : 2);
        view.sortIndex = index;
        for (int i = 0; i < view.textViews.size(); i++) {
            boolean active = i == index;
            view.textViews.get(i).setTextColor(view.getContext().getColor(active ? R.color.C1 : R.color.C3));
            // Only the active option in ascending order gets ic_screen_down; all others show
            // ic_screen_up.
            view.imageViews.get(i).setImageResource(active && order == 1 ? R.drawable.ic_screen_down : R.drawable.ic_screen_up);
            view.imageViews.get(i).setAlpha(active ? 1f : 0.4f);
        }
        view.getListener().onCallback(0, title, index, order);
    }
}
