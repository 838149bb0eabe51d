package androidx.appcompat.app;

import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.ViewPropertyAnimatorListenerAdapter;

import com.daltaro.guoling.main.page_home.study_pay.DateTimeSelectListener;

/**
 * Compiler-made animator listener, new t_2(owner, kind). Kind 2: the action mode bar finished
 * fading out (DateTimeSelectListener.onDestroyActionMode, whose payload is the AppCompat
 * delegate): the bar is hidden and its mode ended, and the window's insets are applied again.
 */
public final class t_2 extends ViewPropertyAnimatorListenerAdapter {

    public final Object a;
    public final int b;

    public t_2(Object owner, int kind) {
        this.a = owner;
        this.b = kind;
    }

    @Override
    public void onAnimationEnd(View view) {
        switch (b) {
            case 2: {
                AppCompatDelegateImpl delegate = (AppCompatDelegateImpl) ((DateTimeSelectListener) a).payload;
                delegate.mActionModeView.setVisibility(View.GONE);
                if (delegate.mActionModePopup != null) {
                    delegate.mActionModePopup.dismiss();
                } else if (delegate.mActionModeView.getParent() instanceof View) {
                    ViewCompat.requestApplyInsets((View) delegate.mActionModeView.getParent());
                }
                delegate.mActionModeView.killMode();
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
