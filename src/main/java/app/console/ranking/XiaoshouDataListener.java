/*
 * Applies the sales ranking request results to the view by callback key. Key 24 carries a raw List
 * that replaces the adapter's rows as is, key 25 hides the loading indicator, and other keys are
 * ignored.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

import java.util.List;

public final class XiaoshouDataListener implements OnAppListener.OnHttpListener {
    public final ConXiaoshouBangView view;

    public XiaoshouDataListener(ConXiaoshouBangView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        switch (key) {
            case 24:
                List list = (List) values[0];
                view.adapter.setNewData(list);

                break;

            case 25:
                view.hideViewLoading();
                break;
        }
    }
}
