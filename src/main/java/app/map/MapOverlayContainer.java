package app.map;

/** The view group over the map that holds the info window and other overlay views. */
public interface MapOverlayContainer {
}
