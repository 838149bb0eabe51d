/*
 * A ConfigListener for one path that also copies the distance limit out of each MapConfig it is
 * given.
 */
package app.map;

/**
 * Result cache of a coordinate search path (reverse geocoding, nearby places): a request is
 * served when its path matches and, with a distance limit set, only for the same parameters.
 */
public final class GeoRoute extends ConfigListener {
    public double limitDistance;

    public GeoRoute(String path) {
        super(path);
    }

    @Override
    public void update(MapConfig config) {
        // super.update runs first; a null config leaves the last limitDistance in place.
        super.update(config);
        if (config != null) {
            limitDistance = config.limitDistance;
        }
    }
}
