/*
 * Only onAnimationEnd does anything; the other callbacks keep the empty bodies of
 * AnimatorListenerAdapter.
 */
package androidx.appcompat.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/** Animator listener serving several call sites by kind; kind 5 ends a slide-in with nothing to do. */
public final class SelfRemovingAnimatorListener extends AnimatorListenerAdapter {
    public final Object owner;
    public final int kind;

    public SelfRemovingAnimatorListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // Detaching on end means an animator that is started again does not call this listener a
        // second time.
        animation.removeListener(this);
    }
}
