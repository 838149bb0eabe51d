/*
 * When a fade-out animation ends, takes the faded view out of layout with GONE, then calls the
 * listener with code 0 and no extra arguments.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.daltaro.guoling.base.OnAppListener;

public final class FadeOutListener extends AnimatorListenerAdapter {
    
    public final View view;
    public final OnAppListener.OnViewChangeListener listener;
    
    public FadeOutListener(View target, OnAppListener.OnViewChangeListener listener) {
        this.view = target;
        this.listener = listener;
    }
    
    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        view.setVisibility(View.GONE);
        // Called after the view is hidden, so the callback sees it already gone; listener must not
        // be null.
        listener.onCallback(0);
    }
}
