/*
 * Feeds a console detail list from its request callback. Rows are handed to the list as one page,
 * and a failure only stops the loading indicator.
 */
package com.daltaro.guoling.main_ywy.page_console.console_del;

import android.view.View;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.BaseLitsViewGroup;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;

import java.util.List;

/**
 * Answer of a console detail list: 24 brings the rows (a YwyBangRoot for the customer and
 * salesman rankings, a plain List for the goods sales), shown as one page under the header view
 * (added once; none when null); 25 only ends the loading.
 */
public final class ConsoleDelHttpListener implements OnAppListener.OnHttpListener {
    public final BaseLitsViewGroup listView;
    public final View topView;

    public ConsoleDelHttpListener(BaseLitsViewGroup listView, View topView) {
        this.listView = listView;
        this.topView = topView;
    }

    @Override
    public final void onCallback(int action, Object... data) {
        if (action == 24) {
            // A YwyBangRoot is unwrapped to its list field; any other value is cast to List
            // directly.
            List list = data[0] instanceof YwyBangRoot ? ((YwyBangRoot) data[0]).list : (List) data[0];
            // Checking the header count keeps repeated answers, such as one per reload, from
            // stacking copies of the same header.
            if (topView != null && listView.getAdapter().getHeaderLayoutCount() == 0) {
                listView.getAdapter().addHeaderView(topView);
            }
            listView.simpleRequestData(list, 0, 0);
        } else if (action == 25) {
            listView.hideLoading();
        }
    }
}
