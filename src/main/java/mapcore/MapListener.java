package mapcore;

/**
 * The conversions between screen points and map coordinates that a map Projection asks its bridge
 * for (app.tagged.TaggedWrapper kind 14: screenToLngLat, lngLatToScreen); it declares no members.
 */
public interface MapListener {
}
