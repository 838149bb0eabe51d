// Stand-in for com.amap.api.maps.InfoWindowParams (Amap map SDK, not served; not the real SDK): the views an info window is shown with.
package com.amap.api.maps;

import android.view.View;

public final class InfoWindowParams {
    private int infoWindowType;
    private View infoWindow;
    private View infoContents;

    public void setInfoWindowType(int type) {
        this.infoWindowType = type;
    }

    public int getInfoWindowType() {
        return infoWindowType;
    }

    public void setInfoWindow(View view) {
        this.infoWindow = view;
    }

    public View getInfoWindow() {
        return infoWindow;
    }

    public void setInfoContent(View view) {
        this.infoContents = view;
    }

    public View getInfoContents() {
        return infoContents;
    }
}
