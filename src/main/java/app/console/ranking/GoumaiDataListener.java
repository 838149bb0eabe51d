/*
 * Applies the purchase ranking request results to the view by callback key. Key 24 carries a
 * YwyBangRoot whose list replaces the adapter's rows, key 25 hides the loading indicator, and
 * other keys are ignored.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.bean.ywy.YwyBangRoot;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConGoumaiBangView;

public final class GoumaiDataListener implements OnAppListener.OnHttpListener {
    public final ConGoumaiBangView view;

    public GoumaiDataListener(ConGoumaiBangView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        switch (key) {
            case 24:
                YwyBangRoot gaikuangBean = (YwyBangRoot) values[0];
                view.adapter.setNewData(gaikuangBean.list);
                break;

            case 25:
                view.hideViewLoading();
                break;
        }
    }
}
