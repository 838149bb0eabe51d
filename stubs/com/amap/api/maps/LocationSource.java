// Stand-in for com.amap.api.maps.LocationSource (Amap map SDK, not served; not the real SDK): where the my-location layer gets its fixes from.
package com.amap.api.maps;

import android.location.Location;

public interface LocationSource {
    void activate(OnLocationChangedListener listener);

    void deactivate();

    interface OnLocationChangedListener {
        void onLocationChanged(Location location);
    }
}
