/*
 * Pairs a view with an int kind; kind is fixed at construction while targetView stays assignable
 * afterwards.
 */
package app.compat;

import android.view.View;

/** Holds the view whose window insets are worked on (app.map.TypedHolder kind 15, API 30 and up). */
public final class InsetsHelper {
    public final int kind;
    public View targetView;

    public InsetsHelper(View view, int kind) {
        this.targetView = view;
        this.kind = kind;
    }
}
