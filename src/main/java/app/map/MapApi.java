package app.map;

import map.BrandItemClickListener;

/** The map delegate behind an AMap: registers the map's listeners. */
public interface MapApi extends BrandItemClickListener {
}
