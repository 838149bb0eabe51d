/*
 * Process-wide singleton holding default limits. Its fields are public and unsynchronized, so any
 * writer changes them for every reader.
 */
package app.map;

/** Limits of route and POI searches, as sent by the server. */
public final class RouteSettings {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final RouteSettings INSTANCE = new RouteSettings();

    public static RouteSettings getInstance() {
        return INSTANCE;
    }

    public boolean passAreaAble = true;
    public int passAreaMaxCount = 100;
    public int passAreaMaxArea = 100000000;
    public int passAreaPointCount = 16;
    public boolean truckAble = true;
    public int truckMaxLength = 5000;
    public boolean poiPageAble = true;
    public int poiPageMaxNum = 100;
    public int poiPageMaxSize = 25;
    public int keyWordLenMaxNum = 100;
    public boolean keyWordLenAble = true;
    public boolean rideAble = true;
    public int rideMaxLength = 1200;
    public boolean walkAble = true;
    public int walkMaxLength = 100;
    public boolean passPointAble = true;
    public int passPointMaxCount = 6;
}
