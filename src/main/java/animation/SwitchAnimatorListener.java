/*
 * One animator listener that carries six unrelated behaviours picked by mode, with target and
 * payload untyped and cast by each mode. Modes 0 and 1 detach a finished view from its parent and
 * drop it from a list; mode 2 tracks running animators in an AnimatorHolder and an ArrayMap; mode
 * 3 forwards start, end and cancel to an AnimatorCallback; mode 4 completes a reveal state; mode 5
 * shows a circular reveal overlay only while the animation runs. Other modes use the base class's
 * empty callbacks.
 */
package animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.daltaro.guoling.main.page_home.live.hv_play.view.shop.PlayShopView;

import java.util.ArrayList;

import transition.AnimatorHolder;

import viewcompat.AnimatorCallback;
import viewcompat.ViewTransitionHelper;
import viewcompat.RevealState;
import com.google.android.material.circularreveal.CircularRevealWidget;

public final class SwitchAnimatorListener extends AnimatorListenerAdapter {
    // Selects which behaviour the callbacks below carry out
    public final int mode;
    /**
     * Its type depends on mode: a View, a PlayShopView, an ArrayMap, or a CircularRevealWidget.
     */
    public final Object target;
    /**
     * Its type depends on mode: a view list, an AnimatorHolder, an AnimatorCallback, a RevealState
     * or a Drawable.
     */
    public final Object payload;

    public SwitchAnimatorListener(Object target, int mode, Object payload) {
        this.mode = mode;
        this.target = target;
        this.payload = payload;
    }

    // Same as above, but with target and payload passed in the other order
    public SwitchAnimatorListener(Object payload, int mode, Object target, boolean payloadFirst) {
        this.mode = mode;
        this.payload = payload;
        this.target = target;
    }
    
    @Override
    public void onAnimationCancel(Animator animation) {
        switch (mode) {
          case 3:
              ((AnimatorCallback)payload).onCancel();
              break;
            
          default:
              super.onAnimationCancel(animation);
              break;
        }
    }
    
    @Override
    public void onAnimationStart(Animator animation) {
        switch (mode) {
          // Paired with the removal in onAnimationEnd, so the holder lists only animators that are
          // running.
          case 2:
              ((AnimatorHolder) payload).animators.add(animation);
              break;
          case 3:
              ((AnimatorCallback)payload).onStart();
              break;
          // The overlay set here is cleared to null when the animation ends.
          case 5:
              ((CircularRevealWidget)target).setCircularRevealOverlayDrawable((Drawable) payload);
              break;
            
          default:
              super.onAnimationStart(animation);
              break;
        }
    }

    @Override
    public void onAnimationEnd(Animator animation, boolean isReverse) {
        switch (mode) {
          // Mode 1 runs from this two-argument end callback. Other modes go to super, which calls
          // the one-argument onAnimationEnd below, so their end handling still runs.
          case 1:
              PlayShopView shopView = (PlayShopView) target;
              shopView.setVisibility(View.INVISIBLE);
              final ViewGroup parent = (ViewGroup) shopView.getParent();
              if (parent != null)
                  parent.removeView(shopView);
              shopView.destroyDrawingCache();
              ((ArrayList<?>)payload).remove(shopView);
              break;

          default:
              super.onAnimationEnd(animation, isReverse);
              break;
        }
    }
    
    @Override
    public void onAnimationEnd(Animator animation) {
        switch (mode) {
          case 0:
              super.onAnimationEnd(animation);
              
              View view = (View) target;
              
              // The view is hidden before being detached. It is then dropped from the payload list
              // so that list holds only live views.
              view.setVisibility(View.INVISIBLE);
              final ViewGroup parent = (ViewGroup) view.getParent();
              if (parent != null)
                  parent.removeView(view);
              view.destroyDrawingCache();
              ((ArrayList<?>)payload).remove(view);
              break;
          case 2:
              ((androidx.collection.ArrayMap<?, ?>)target).remove(animation);
              ((AnimatorHolder)payload).animators.remove(animation);
              break;
          case 3:
              ((AnimatorCallback)payload).onEnd();
              break;
          case 4:
              RevealState newState = (RevealState) payload;
              // Progress is forced to 1 so the state is applied fully revealed.
              newState.circle.setProgress(1.0f);
              ViewTransitionHelper.apply((View) target, newState);
              break;
          case 5:
              ((CircularRevealWidget)target).setCircularRevealOverlayDrawable(null);
              break;
            
          default:
              super.onAnimationEnd(animation);
              break;
        }
    }
}
