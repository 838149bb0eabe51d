/*
 * Passes each frame's animated value, a float between 0 and 1, to applySearchProgress, so the box
 * width and offsets follow the animation. Both types do the same thing; the direction comes only
 * from whether the animator runs from 0 to 1 or from 1 to 0.
 */
package com.daltaro.guoling.module.relation;

import android.animation.ValueAnimator;

public final class SearchAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final int type;
    public final RelationDetailActivity activity;

    public SearchAnimatorUpdateListener(RelationDetailActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        switch (type) {
            case 0:
                float progress = (Float) animation.getAnimatedValue();
                RelationDetailActivity.applySearchProgress(activity, progress);
                break;
            default:
                progress = (Float) animation.getAnimatedValue();
                RelationDetailActivity.applySearchProgress(activity, progress);
                break;
        }
    }
}
