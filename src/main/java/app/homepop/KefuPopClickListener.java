/*
 * Handles clicks in the home customer-service popup, choosing its action from clickAction. It
 * dials the user's manager, saves a screenshot of the popup after a storage permission request, or
 * hides the popup.
 */
package app.homepop;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.daltaro.guoling.base.xxbase.PermissionTools;
import com.daltaro.guoling.main.page_home.home.pop.HomeKefuPop;
import com.daltaro.guoling.manage.UserStore;
import com.daltaro.guoling.tools.DebouncedClickListener;

import log.ToastUtils;

public final class KefuPopClickListener extends DebouncedClickListener {
    public final HomeKefuPop pop;
    /**
     * 0 dials, 1 saves a screenshot, and any other value just hides the popup.
     */
    public final int clickAction;


    public KefuPopClickListener(HomeKefuPop pop, int clickAction) {
        this.clickAction = clickAction;
        this.pop = pop;
    }


    @Override
    public final void onNoDoubleClick(View v) {
        switch (clickAction) {
            case 0:
                // mobile is tried before telephone. ACTION_DIAL only opens the dialer with the
                // number filled in, so no call permission is needed.
                if (!TextUtils.isEmpty(UserStore.getUser().manager_user.mobile)) {
                    Uri data = Uri.parse("tel:" + UserStore.getUser().manager_user.mobile);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    pop.getContext().startActivity(intent);
                } else if (!TextUtils.isEmpty(UserStore.getUser().manager_user.telephone)) {
                    Uri data = Uri.parse("tel:" + UserStore.getUser().manager_user.telephone);
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(data);
                    pop.getContext().startActivity(intent);
                } else {
                    ToastUtils.show("暂无专属客服");
                }
                break;
            case 1:
                // The popup is hidden before the request. The cast means its context must be a
                // FragmentActivity.
                pop.hide();
                PermissionTools.request(((FragmentActivity) pop.getContext()), new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE}, new ScreenshotSaveListener(pop));
                break;
            default:
                pop.hide();
                break;
        }
    }
}
