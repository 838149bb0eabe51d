/*
 * Each call returns an AnimationSet; whether a new one is built each time is left to implementers.
 */
package androidx.appcompat.widget;

import android.view.animation.AnimationSet;

/** Builds the show and dismiss animations of a popup from its registered animation configs. */
public interface PopupAnimationFactory {
    AnimationSet createInAnimation();

    AnimationSet createOutAnimation();
}
