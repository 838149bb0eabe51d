/*
 * Passes a tap on a row of XXListPopup's list to the popup's listener, with the code 12121, the
 * row's item from popup.list and its index. It then hides the popup whether or not a listener is
 * set.
 */
package app.popup.list;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.ui.activits.pop.XXListPopup;

public final class PopupItemClickListener implements BaseQuickAdapter.OnItemClickListener {

    public final XXListPopup popup;

    public PopupItemClickListener(XXListPopup listPopup) {
        popup = listPopup;
    }

    @Override
    public final void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
        XXListPopup listPopup = popup;
        if (listPopup.getListener() != null) {
            listPopup.getListener().onCallback(
                    12121,
                    listPopup.list.get(i),
                    i
            );
        }
        listPopup.hide();
    }
}
