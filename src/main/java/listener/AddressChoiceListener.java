/*
 * Applies the dialog's result straight onto the AddressYwyStateView's public fields, then forwards
 * it to that view's own listener with the same action code.
 */
package listener;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.main_ywy.page_view.AddressYwyStateView;

import java.util.ArrayList;

/**
 * Area picked in the address dialog of a salesman search (code 101, then the province, city and
 * area names, then their three ids): the names go into the three texts, the ids into the codes,
 * and the view's listener gets the ids as one list [province, city, area].
 */
public final class AddressChoiceListener implements OnAppListener.OnViewChangeListener {
    public final AddressYwyStateView view;

    public AddressChoiceListener(AddressYwyStateView view) {
        this.view = view;
    }

    @Override
    public final void onCallback(int action, Object... data) {
        if (action != 101) return;
        view.provinceView.setText((CharSequence) data[0]);
        view.cityView.setText((CharSequence) data[1]);
        view.districtView.setText((CharSequence) data[2]);
        // data[3] to data[5] must be Integers: the cast unboxes them, so a null there throws
        // NullPointerException and any other type ClassCastException.
        view.provinceCode = (int) data[3];
        view.cityCode = (int) data[4];
        view.districtCode = (int) data[5];
        ArrayList<Integer> ids = new ArrayList<>();
        ids.add(view.provinceCode);
        ids.add(view.cityCode);
        ids.add(view.districtCode);
        // One new list serves both as dataList and as the listener's argument, so the two share
        // it.
        view.dataList = ids;
        view.getListener().onCallback(action, ids);
    }
}
