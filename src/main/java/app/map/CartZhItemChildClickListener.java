/*
 * Holds only mutable fields: five control and gesture switches, all false until set, and the
 * delegate of the map they describe.
 */
package app.map;

/** The map's UI settings: which controls and gestures are on, and the map they apply to. */
public final class CartZhItemChildClickListener {
    public boolean zoomControlsEnabled;
    public boolean scrollGesturesEnabled;
    public boolean zoomGesturesEnabled;
    public boolean rotateGesturesEnabled;
    public boolean tiltGesturesEnabled;
    public MapViewDelegate mapDelegate;
}
