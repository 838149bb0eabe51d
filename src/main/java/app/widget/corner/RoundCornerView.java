/*
 * A single callback that sets the border colour on the view.
 */
package app.widget.corner;

/** A view drawn with RoundCornerHelper, whose border colour follows the view's state. */
public interface RoundCornerView {
    void setStrokeColor(int color);
}
