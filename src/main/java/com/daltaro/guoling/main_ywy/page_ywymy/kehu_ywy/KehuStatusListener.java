/*
 * Applies a status picked in the popup to the search view's index and label, and to its bean when
 * one exists.
 */
package com.daltaro.guoling.main_ywy.page_ywymy.kehu_ywy;

import com.daltaro.guoling.base.OnAppListener;

public final class KehuStatusListener implements OnAppListener.OnViewChangeListener {
    public final KehuStatusClickListener clickListener;

    public KehuStatusListener(KehuStatusClickListener clickListener) {
        this.clickListener = clickListener;
    }
    @Override
    public final void onCallback(int status, Object... objects) {
        // Only status 12121 is handled. objects[1] is read as the picked position, which must lie
        // within 0 to 6 to index the status arrays.
        if(status==12121){
            clickListener.searchView.statusIndex = (int) objects[1];
            clickListener.searchView.statusText.setText(clickListener.searchView.statusNames[clickListener.searchView.statusIndex]);

            // Without a bean, the choice lives only in statusIndex and reaches check_status at the
            // next submitSearch.
            if(clickListener.searchView.searchBean!=null){
                clickListener.searchView.searchBean.check_status=clickListener.searchView.statusValues[clickListener.searchView.statusIndex];
            }
        }

    }
}
