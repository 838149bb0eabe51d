/*
 * Picking a row in the login list popup passes code 100 and the item at that position to the
 * popup's listener, then hides the popup.
 */
package app.homepop;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.daltaro.guoling.main.page_home.home.pop.LoginListPop;

public final class LoginListItemClickListener implements BaseQuickAdapter.OnItemClickListener {
    public final LoginListPop pop;


    public LoginListItemClickListener(LoginListPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        pop.getListener().onCallback(100, pop.items.get(position));
        pop.hide();
    }
}
