/*
 * Sets a page root's bottom padding from the keyboard insets but holds it still during keyboard
 * animations. onPrepare raises deferred, then onApplyWindowInsets keeps recording the view and
 * insets while leaving the padding alone. onEnd clears deferred and applies the last insets it
 * recorded.
 */
package viewcallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Keyboard insets for a page's root view: while the keyboard is shown or hidden by an animation
 * the root keeps its old bottom padding (the views that follow the keyboard move themselves, see
 * LayoutCallback); when the animation ends, and on every plain insets change, the root's bottom
 * padding is set to the part of the keyboard that stands above the navigation bar. The insets are
 * passed on unchanged.
 */
public final class ViewCallback extends WindowInsetsAnimationCompat.Callback implements OnApplyWindowInsetsListener {

    public View view;
    public WindowInsetsCompat lastInsets;
    public boolean deferred;

    public ViewCallback() {
        // DISPATCH_MODE_CONTINUE_ON_SUBTREE lets callbacks on child views, such as LayoutCallback,
        // receive the same animation.
        super(DISPATCH_MODE_CONTINUE_ON_SUBTREE);
    }

    @NonNull
    @Override
    public WindowInsetsCompat onApplyWindowInsets(@NonNull View v, @NonNull WindowInsetsCompat insets) {
        view = v;
        lastInsets = insets;
        if (!deferred) {
            Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
            Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
            // The padding is the keyboard height above the bars: ime 900 and bars 120 give 780;
            // with the keyboard gone ime is 0, and max keeps the padding at 0 rather than -120.
            v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), Math.max(0, ime.bottom - bars.bottom));
        }
        return insets;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // onPrepare runs before the animation's end-state insets are dispatched, so raising
        // deferred here keeps the padding from jumping ahead; animations that don't involve the
        // keyboard leave it lowered.
        if ((animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            deferred = true;
        }
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        if (deferred && (animation.getTypeMask() & WindowInsetsCompat.Type.ime()) != 0) {
            deferred = false;
            if (view != null && lastInsets != null) {
                onApplyWindowInsets(view, lastInsets);
            }
        }
    }
}
