/*
 * Bundles many small UI-thread tasks into one class: kind, fixed with target at construction,
 * picks a branch in run(), and that branch casts target to the type it needs, so a mismatched pair
 * throws ClassCastException. Kinds without a case, such as 3 or 4, do nothing. Kind 2 reposts
 * itself, so one instance becomes a repeating task.
 */
package liveplay;

import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ViewFlipper;

import com.ccb.ifpaysdk.activity.ResultActivity;
import com.daltaro.guoling.base.xxbase.BaseXPopup;
import com.daltaro.guoling.main.page_afront.start.SplashPop;
import com.daltaro.guoling.main.page_afront.start.StartActivity;
import com.daltaro.guoling.tools.FileDownloader;
import com.daltaro.guoling.views.TextBannerView;
import com.lornelio.xbase.tools.SPUtils;
import com.youth.banner.Banner;

import app.map.AppDelegate;

/**
 * One Runnable type posted or run on the UI thread from many places; kind selects what run() does
 * and target must be of the type that branch casts it to.
 */
public final class ActivityRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public ActivityRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                // The live page's shop overlay is shown once playback has started.
                ((View) target).setVisibility(View.VISIBLE);
                break;
            case 1:
                // RedLuckPop's burst has played: its cleanup task (androidx.appcompat.app.MultiRoleCallback kind 12) removes it.
                ((Runnable) target).run();
                break;
            case 2: {
                // One flip of the text banner, then the next flip is posted while it is attached.
                TextBannerView view = (TextBannerView) target;
                ViewFlipper flipper = view.flipper;
                // With fewer than two children there is nothing to flip, yet the task still
                // reschedules itself below.
                if (flipper.getChildCount() > 1) {
                    // Animations are set from the view's settings on every flip, then their
                    // durations are overridden with animDuration.
                    flipper.setInAnimation(view.getContext(), view.inAnim);
                    flipper.setOutAnimation(view.getContext(), view.outAnim);
                    if (flipper.getInAnimation() != null) flipper.getInAnimation().setDuration(view.animDuration);
                    if (flipper.getOutAnimation() != null) flipper.getOutAnimation().setDuration(view.animDuration);
                    flipper.showNext();
                }
                // Reposting this same object keeps the loop going every flipInterval until
                // flipping turns false or the view is detached.
                if (view.flipping && !view.detached) {
                    view.postDelayed(this, view.flipInterval);
                }
                break;
            }
            case 5: {
                // The CCB pay result could not be fetched: report the failure and close the page.
                ResultActivity resultActivity = (ResultActivity) ((FileDownloader) target).target;
                AppDelegate appDelegate = resultActivity.a;
                // The error goes to the AppDelegate's listener before the activity finishes.
                appDelegate.notifyListener(AppDelegate.buildErrorMap("-1", "支付通知获取失败。参考码：SDKWL2"));
                resultActivity.finish();
                break;
            }
            case 7:
                // After layout, the order buttons row is scrolled to its right end.
                ((HorizontalScrollView) target).fullScroll(View.FOCUS_RIGHT);
                break;
            case 8:
                ((AppDelegate) target).dismissDialog();
                break;
            case 11: {
                // The splash decides: with the privacy popup already accepted the countdown starts,
                // otherwise the popup is shown (it calls back 222 on accept, 111 on decline).
                StartActivity activity = (StartActivity) target;
                // A finishing activity gets neither the countdown nor the popup.
                if (activity.isFinishing()) return;
                // With nothing stored, or any value other than ok, the popup is shown.
                if ("ok".equals(SPUtils.get(activity, "start_pop", ""))) {
                    activity.startCountdown();
                } else {
                    SplashPop pop = new SplashPop(activity, BaseXPopup.BASE_POP_CENTER);
                    pop.setAutoHide(false);
                    pop.show();
                }
                break;
            }
            case 15:
                // The gallery banner starts turning once it has been laid out.
                ((Banner) target).start();
                break;
            default:
                break;
        }
    }
}
