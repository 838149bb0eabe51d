/*
 * Turns an area choice on the Langya ranking view into searchBean.address_type and reloads only
 * when the area actually changes. The label is read from values[1]; "全国" sets type 1, "省区" sets
 * type 2, and any other label leaves the search as it is.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConLangyaBangView;

public final class LangyaAddressListener implements OnAppListener.OnViewChangeListener {
    public final ConLangyaBangView view;

    public LangyaAddressListener(ConLangyaBangView view) {
        this.view = view;

    }

    @Override
    public final void onCallback(int key, Object... values) {
        // A null values[1] makes the String switch throw NullPointerException.
        String jieduan = (String) values[1];
        switch (jieduan) {
            case "全国":
               int type = 1;
                // Checking first means picking the current area again sends no new request.
                if (view.searchBean.address_type != 1) {
                    view.searchBean.address_type = type;
                    view.loadData();
                }
                break;

            case "省区":
                int type2 = 2;
                if (view.searchBean.address_type != type2) {
                    view.searchBean.address_type = type2;
                    view.loadData();
                }
                break;
        }
    }
}
