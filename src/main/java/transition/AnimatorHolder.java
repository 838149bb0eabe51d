/*
 * Holds one list, created with the object; callers add and remove animators directly.
 */
package transition;

import android.animation.Animator;

import java.util.ArrayList;

/**
 * Keeps the animators of a transition while they run.
 */
public final class AnimatorHolder {

    public final ArrayList<Animator> animators = new ArrayList<>();
}
