// Stand-in for com.amap.api.maps.model.MyLocationStyle (Amap map SDK, not served; not the real SDK): how the my-location layer would be shown.
package com.amap.api.maps.model;

public final class MyLocationStyle {
    private int myLocationType;
    private int strokeColor;
    private int radiusFillColor;

    public MyLocationStyle myLocationType(int type) {
        this.myLocationType = type;
        return this;
    }

    public MyLocationStyle strokeColor(int color) {
        this.strokeColor = color;
        return this;
    }

    public MyLocationStyle radiusFillColor(int color) {
        this.radiusFillColor = color;
        return this;
    }

    public int getMyLocationType() {
        return myLocationType;
    }

    public int getStrokeColor() {
        return strokeColor;
    }

    public int getRadiusFillColor() {
        return radiusFillColor;
    }
}
