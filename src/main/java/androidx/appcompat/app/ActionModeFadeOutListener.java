/*
 * Listener on the fade-out animator of the action mode bar. When the fade ends, it tears the bar
 * down through the delegate's package-private fields, which this package gives it access to.
 */
package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;

/**
 * Animator listener, new ActionModeFadeOutListener(owner, kind). Kind 2: the action mode bar finished
 * fading out (DateTimeSelectListener.onDestroyActionMode, whose payload is the AppCompat
 * delegate): the bar is hidden and its mode ended, and the window's insets are applied again.
 */
public final class ActionModeFadeOutListener extends ViewPropertyAnimatorListenerAdapter {

    public final Object owner;
    public final int kind;

    public ActionModeFadeOutListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        switch (kind) {
            case 2: {
                // owner must be a DateTimeSelectListener whose payload is an
                // AppCompatDelegateImpl; anything else throws ClassCastException.
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) ((DateTimeSelectListener) owner).payload;
                delegate.mActionModeView.setVisibility(View.GONE);
                if (delegate.mActionModePopup != null) {
                    delegate.mActionModePopup.dismiss();
                } else if (delegate.mActionModeView.getParent() instanceof View) {
                    ViewCompat.requestApplyInsets((View) delegate.mActionModeView.getParent());
                }
                delegate.mActionModeView.killMode();
                // Clearing the listener and then the field leaves no fade pending, so a later fade
                // starts from a clean state.
                delegate.mFadeAnim.setListener(null);
                delegate.mFadeAnim = null;
                ViewCompat.requestApplyInsets(delegate.mSubDecor);
                break;
            }
            default:
                break;
        }
    }
}
