/*
 * Exposes the appcompat ActionBar styleable array for reading action bar attributes.
 */
package app.styles;

/** Attribute arrays read with obtainStyledAttributes. */
public final class StyleableAttrs {
    private StyleableAttrs() {}

    /** The action bar attributes (index 13 is the bar height). */
    public static final int[] attrs = androidx.appcompat.R.styleable.ActionBar;
}
