// Stand-in for com.amap.api.maps.MapsInitializer (Amap map SDK, not served; not the real SDK): global map settings the web map reads.
// This build bundles no web map script assets and loads no world map.
package com.amap.api.maps;

public final class MapsInitializer {
    private static boolean debugMode;
    private static boolean loadWorldVectorMap;
    private static String worldVectorMapStyle = "";
    private static String mapLanguage = "zh_cn";

    private MapsInitializer() {
    }

    public static boolean isContainsJsMapAssets() {
        return false;
    }

    public static boolean isPreLoadWorkerJS() {
        return false;
    }

    public static boolean isDebugMode() {
        return debugMode;
    }

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static boolean isLoadWorldVectorMap() {
        return loadWorldVectorMap;
    }

    public static String getWorldVectorMapStyle() {
        return worldVectorMapStyle;
    }

    public static String getMapLanguage() {
        return mapLanguage;
    }

    public static void setMapLanguage(String language) {
        if (language != null) {
            mapLanguage = language;
        }
    }
}
