/*
 * Closing the login list popup reports code 101 to the popup's listener, then hides the popup.
 */
package app.homepop;

import android.view.View;

import com.daltaro.guoling.main.page_home.home.pop.LoginListPop;
import com.daltaro.guoling.tools.DebouncedClickListener;

public final class LoginListCloseClickListener  extends DebouncedClickListener {
    public final LoginListPop pop;


    public LoginListCloseClickListener(LoginListPop pop) {
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        pop.getListener().onCallback(101);
        pop.hide();
    }
}
