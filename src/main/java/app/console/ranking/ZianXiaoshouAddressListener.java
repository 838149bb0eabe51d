/*
 * Turns an area choice on the Zian sales ranking view into searchParams.address_type and calls
 * loadZdSalesRank only when the area actually changes. The label is read from values[1]; "全国" sets
 * type 1, "省区" sets type 2, and any other label is ignored.
 */
package app.console.ranking;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_console.consile_home.view.ConZianXiaoshouBangView;

public final class ZianXiaoshouAddressListener implements OnAppListener.OnViewChangeListener{

    public final ConZianXiaoshouBangView view;

    public ZianXiaoshouAddressListener(ConZianXiaoshouBangView view) {
        this.view = view;
    }


    @Override
    public final void onCallback(int key, Object... values) {
        // A null values[1] makes the String switch throw NullPointerException.
        String address = (String) values[1];
        switch (address) {
            case "全国":
                int address_type = 1;
                // Checking first means reselecting the current area sends no new request.
                if (view.searchParams.address_type != address_type) {
                    this.view.searchParams.address_type = address_type;
                    this.view.loadZdSalesRank();
                }
                break;

            case "省区":
                int address_type2 = 2;
                if (view.searchParams.address_type != address_type2) {
                    this.view.searchParams.address_type = address_type2;
                    this.view.loadZdSalesRank();
                }
                break;
        }
    }
}
