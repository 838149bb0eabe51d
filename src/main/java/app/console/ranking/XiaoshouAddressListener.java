/*
 * Turns an area choice on the sales ranking view into searchParams.address_type and calls
 * loadSalesRank only when the area actually changes. The label is read from values[1]; "全国" sets
 * type 1, "省区" sets type 2, and any other label leaves the search as it is.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConXiaoshouBangView;

public final class XiaoshouAddressListener implements OnAppListener.OnViewChangeListener {
    public final ConXiaoshouBangView view;

    public XiaoshouAddressListener(ConXiaoshouBangView view) {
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
                if (view.searchParams.address_type != 1) {
                    view.searchParams.address_type = type;
                    view.loadSalesRank();
                }
                break;

            case "省区":
                int type2 = 2;
                if (view.searchParams.address_type != type2) {
                    view.searchParams.address_type = type2;
                    view.loadSalesRank();
                }
                break;
        }

    }
}
