/*
 * Hides the activity's loading view first, whatever the code. Only EventCode.UPUSER_OK then opens
 * QualActivity, using licence read from UserStore after the reload; any other code just ends the
 * wait.
 */
package callbacks;

import com.daltaro.guoling.base.OnAppListener;
import com.daltaro.guoling.base.xxbase.event.EventCode;
import com.daltaro.guoling.main.page_min.msg_user.UserMsgListActivity;
import com.daltaro.guoling.main.page_min.qual.QualActivity;
import com.daltaro.guoling.manage.UserStore;

/**
 * Personal-information list, "资质" row: once the user has been reloaded, opens the qualification
 * screen with the user's licences. The loading view is hidden on every outcome.
 */
public final class HomePageCallback implements OnAppListener.OnHttpListener {
    public final UserMsgListActivity activity;

    public HomePageCallback(UserMsgListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCallback(int code, Object... objects) {
        activity.hideLoadingView();
        if (code == EventCode.UPUSER_OK) {
            QualActivity.start(activity, UserStore.getUser().licence);
        }
    }
}
