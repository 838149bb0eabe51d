/*
 * Follows keyboard animations by translating the view rather than changing layout: onPrepare
 * records the root content's bottom padding, onProgress offsets the view from it by the keyboard's
 * current height, and onEnd clears the offset.
 */
package viewcallback;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.graphics.Insets;
import androidx.core.view.WindowInsetsAnimationCompat;
import androidx.core.view.WindowInsetsCompat;

import java.util.List;

/**
 * Moves one view up with the keyboard while the keyboard animates; at the end the view goes back
 * to its place, where the root's new bottom padding (ViewCallback) now holds it above the keyboard.
 */
public final class LayoutCallback extends WindowInsetsAnimationCompat.Callback {

    public final View view;

    private int startOffset;

    public LayoutCallback(View view) {
        // DISPATCH_MODE_STOP keeps the animation from being dispatched further down to this view's
        // children.
        super(DISPATCH_MODE_STOP);
        this.view = view;
    }

    @Override
    public void onPrepare(@NonNull WindowInsetsAnimationCompat animation) {
        // The lift the root's bottom padding (ViewCallback) gives now; it is kept until the end.
        View root = view.getRootView().findViewById(android.R.id.content);
        startOffset = root == null ? 0 : root.getPaddingBottom();
    }

    @NonNull
    @Override
    public WindowInsetsCompat onProgress(@NonNull WindowInsetsCompat insets, @NonNull List<WindowInsetsAnimationCompat> runningAnimations) {
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        // Showing the keyboard from a padding of 0 with ime 900 and bars 100 gives -800, lifting
        // the view; hiding it from a padding of 800 moves the view from 0 down to 800 as the
        // keyboard shrinks.
        view.setTranslationY(startOffset - Math.max(0, ime.bottom - bars.bottom));
        return insets;
    }

    @Override
    public void onEnd(@NonNull WindowInsetsAnimationCompat animation) {
        view.setTranslationY(0f);
    }
}
