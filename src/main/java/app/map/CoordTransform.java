/*
 * Converts map coordinates between offset systems, using the Krasovsky ellipsoid constants and a
 * polygon of eight points as inputs. correctLatLng and bd09ToGcj first ask
 * CallbackHelper.needsOffset whether to act and return the input unchanged otherwise. toGcj picks
 * a path: iterateOffset alone, or iterateOffset followed by transformLatLng when the point lies
 * inside chinaRegion. Intermediate points are pooled DPoint objects with x as longitude and y as
 * latitude, so each caller must recycle what it obtains. Failures inside the conversions are
 * caught and fall back to returning the input point.
 */
package app.map;

import android.content.Context;

import com.amap.api.maps.model.LatLng;
import com.autonavi.amap.mapcore.DPoint;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * 坐标系转换
 */
public abstract class CoordTransform {

    /**
     * Both ellipsoid constants are used only in transformLatLng, to turn its offsets into degrees
     * of latitude and longitude.
     */
    public final static double semiMajorAxis = 6378245.0d; // 克拉索夫斯基椭圆参数长轴

    public final static double eccentricitySq = 0.006693421622965943d; // 克拉索夫斯基椭圆参数第一偏心率平方

    /**
     * Eight vertices, each given as latitude then longitude, which toGcj passes to
     * LogUtil.containsPoint as a polygon.
     */
    public static final ArrayList chinaRegion = new ArrayList(Arrays.asList(new LatLng(23.379947d, 119.757001d), new LatLng(24.983296d, 120.474496d), new LatLng(25.518722d, 121.359866d), new LatLng(25.41329d, 122.443582d), new LatLng(24.862708d, 122.288354d), new LatLng(24.461292d, 122.188319d), new LatLng(21.584761d, 120.968923d), new LatLng(21.830837d, 120.654445d)));

    /**
     * 修正LatLng
     * @param context   The Context
     * @param raw       raw coordinate
     * @return LatLng   corrected coordinate
     */
    public static LatLng correctLatLng(Context context, LatLng raw) {
        // A null context yields null rather than the raw point, so callers such as bd09ToGcj can
        // get null back.
        if (context == null) return null;

        if (!CallbackHelper.needsOffset(raw.latitude, raw.longitude)) return raw;

        // DPoint takes longitude first, so x is longitude and y is latitude from here on.
        DPoint dPoint = DPoint.obtain(raw.longitude, raw.latitude);
        try {
            if (CallbackHelper.needsOffset(dPoint.y, dPoint.x)) {
                if (Config.debugEnabled) DebugLogger.log(111, "OffsetUtil", "use default offset");
                double defaultOffset[] = StatsUploader.defaultOffset(dPoint.x, dPoint.y);
                // The old pooled point is recycled before being replaced, so that only one DPoint
                // is live when the method returns.
                dPoint.recycle();
                dPoint = DPoint.obtain(defaultOffset[0], defaultOffset[1]);
            }
        } catch (Throwable th) {
            // fall back to the current point
        }

        // Rebuilt from y and x of whichever point survived: the default-offset one, or the
        // original if the check was false or threw.
        LatLng result = new LatLng(dPoint.y, dPoint.x, false);
        dPoint.recycle();
        return result;
    }

    /**
     * 转换为火星坐标
     * @return LatLng   mars coordinate
     */
    public static LatLng toGcj(LatLng raw) {
        try {
            if (raw != null) {
                if (CallbackHelper.needsOffset(raw.latitude, raw.longitude)) {
                    // The result is recycled here, but the pooled point from the other branch
                    // stays with the returned value's computation.
                    DPoint dPoint = iterateOffset(raw.longitude, raw.latitude);
                    LatLng result = new LatLng(dPoint.y, dPoint.x, false);
                    dPoint.recycle();
                    return result;
                } else {
                    LatLng arg0 = new LatLng(raw.latitude, raw.longitude);
                    // Points that are not flagged by needsOffset get a second pass only inside the
                    // chinaRegion polygon; outside it raw comes back untouched.
                    if (LogUtil.containsPoint(chinaRegion, arg0)) {
                        DPoint dPoint = iterateOffset(raw.longitude, raw.latitude);
                        return transformLatLng(dPoint.y, dPoint.x);
                    } else {
                        return raw;
                    }
                }
            } else {
                return raw;
            }
        } catch (Throwable th) {
            return raw;
        }
    }

    /**
     * 百度经纬度接口转换为高德经纬度接口
     *
     * @param bdGeoPoint baidu geopoint
     * @return 高德点
     */
    public static LatLng bd09ToGcj(Context context, LatLng bdGeoPoint) {
        try {
            if (!CallbackHelper.needsOffset(bdGeoPoint.latitude, bdGeoPoint.longitude)) return bdGeoPoint;

            DPoint newCoord = null;
            double longitude = bdGeoPoint.longitude;
            double latitude = bdGeoPoint.latitude;
            // Degrees are scaled to integer units of 1e-5 and truncated, e.g. 116.403874 becomes
            // 11640387; the modulo keeps the scaled value within ±36000000.
            double bd_lon = (long) (longitude * 100000.0D) % 36000000L;
            double bd_lat = (long) (latitude * 100000.0D) % 36000000L;

            // 第一次近似
            double x = bd_lon / 100000.0D;
            double y = bd_lat / 100000.0D;
            // The step values are the scaled coordinates divided by 18000 and 9000, feeding the
            // sine and cosine correction subtracted in the first pass.
            double lonStep = bd_lon / 18000.0D;
            double latStep = bd_lat / 9000.0D;
            double gg_lat = (int) (-(latStep * Math.cos(x) + lonStep * Math.sin(y)) + bd_lat);
            double gg_lon = (int) (-(Math.sin(x) * latStep + Math.cos(y) * lonStep) + bd_lon);

            // 第二次近似
            double gg_y = gg_lat / 100000.0D;
            double gg_latStep = gg_lat / 9000.0D;
            // The second pass recomputes the correction from the first-pass result and adds one
            // scaled unit in the direction of the input's sign before truncating to int.
            double newLongi = (int) (-(Math.sin(gg_lon / 100000.0D) * gg_latStep + gg_lon / 18000.0D * Math.cos(gg_y)) + bd_lon + (bd_lon > 0.0D ? 1 : -1));
            double newLati = (int) (-(gg_latStep * Math.cos(newLongi / 100000.0D) + newLongi / 18000.0D * Math.sin(gg_y)) + bd_lat + (bd_lat > 0.0D ? 1 : -1));

            newCoord = DPoint.obtain(newLongi / 100000.0D, newLati / 100000.0D);

            // The approximation is then passed through correctLatLng, so a null context makes this
            // method return null.
            LatLng result = correctLatLng(context, new LatLng(newCoord.y, newCoord.x, false));
            newCoord.recycle();
            return result;
        } catch (Throwable e) {
            // A null bdGeoPoint throws on the first field access and is returned as is.
            return bdGeoPoint;
        }
    }

    public static double roundTo8(double value) {
        // new BigDecimal(double) keeps the exact binary value before rounding half-up to 8 places,
        // e.g. 1.000000006 becomes 1.00000001.
        return new BigDecimal(value).setScale(8, BigDecimal.ROUND_HALF_UP).doubleValue();
    }

    // 迭代两次逼近逆变换
    public static DPoint iterateOffset(double x2, double y2) {
        double x1 = 0.006401062;
        double y1 = 0.0060424805;
        DPoint indoor = null;
        for (int i = 0; i < 2; i++) {
            indoor = DPoint.obtain();
            double dX = x2 - x1;
            double dY = y2 - y1;
            DPoint gcj = DPoint.obtain();
            // Degrees are multiplied by 3000 and converted to radians to feed the small sine and
            // cosine perturbations of radius and angle.
            double radX = dX * 3000.0d * 0.017453292519943295d;
            double radY = 3000.0d * dY * 0.017453292519943295d;
            double dist = Math.sqrt(dY * dY + dX * dX);
            double theta = Math.atan2(dY, dX) + Math.cos(radX) * 3e-6d;
            gcj.x = roundTo8((dist + Math.sin(radY) * 2e-5d) * Math.cos(theta) + 0.0065d);
            gcj.y = roundTo8((dist + Math.sin(radY) * 2e-5d) * Math.sin(theta) + 0.006d);

            // The new estimate is the input plus the difference between the guessed source and its
            // forward image, rounded to 8 places.
            indoor.x = roundTo8(x2 + dX - gcj.x);
            indoor.y = roundTo8(y2 + dY - gcj.y);
            // The updated offset guess for the next round is the distance between the input and
            // the current estimate.
            x1 = x2 - indoor.x;
            y1 = y2 - indoor.y;
        }
        return indoor;
    }

    /**
     * Builds dLat and dLng from polynomial and sine terms in the offsets from 105 and 35. At 35,
     * 105 every sine term is zero, giving dLat = -100 and dLng = 300.
     */
    public static LatLng transformLatLng(double wgLat, double wgLng) {
        double x = wgLng - 105.0d;
        double y = wgLat - 35.0d;
        double x2 = x * 2.0d;
        double x01 = x * 0.1d;
        double xy = x01 * y;
        double sin6x = Math.sin(6.0d * x * 3.141592653589793d) * 20.0d;
        double sin2x = Math.sin(x2 * 3.141592653589793d) * 20.0d;
        double dLat = Math.sqrt(Math.abs(x)) * 0.2d + (xy + (y * 0.2d * y + (y * 3.0d + (-100.0d + x2))));
        dLat = (sin2x + sin6x) * 2.0d / 3.0d + dLat;
        dLat = (Math.sin(y / 3.0d * 3.141592653589793d) * 40.0d + Math.sin(y * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d + dLat;
        dLat = (Math.sin(y * 3.141592653589793d / 30.0d) * 320.0d + Math.sin(y / 12.0d * 3.141592653589793d) * 160.0d) * 2.0d / 3.0d + dLat;
        double dLng = Math.sqrt(Math.abs(x)) * 0.1d + (x01 * x + (y * 2.0d + (x + 300.0d)) + xy);
        dLng = (sin2x + sin6x) * 2.0d / 3.0d + dLng;
        dLng = (Math.sin(x / 3.0d * 3.141592653589793d) * 40.0d + Math.sin(x * 3.141592653589793d) * 20.0d) * 2.0d / 3.0d + dLng;
        dLng = (Math.sin(x / 30.0d * 3.141592653589793d) * 300.0d + Math.sin(x / 12.0d * 3.141592653589793d) * 150.0d) * 2.0d / 3.0d + dLng;
        // The offsets are divided by the meridian radius a(1-e²)/(1-e² sin²φ)^1.5 and by the
        // parallel radius a·cosφ/√(1-e² sin²φ), then turned into degrees.
        double radLat = (wgLat / 180.0d) * 3.141592653589793d;
        double magic = Math.sin(radLat);
        double magic2 = eccentricitySq * magic * magic;
        double sqrtMagic = Math.sqrt(1.0d - magic2);
        double mgLat = wgLat + ((180.0d * dLat) / (((semiMajorAxis * (1.0d - eccentricitySq)) / ((1.0d - magic2) * sqrtMagic)) * 3.141592653589793d));
        LatLng newLatLng = new LatLng(mgLat, wgLng + ((180.0d * dLng) / (((semiMajorAxis / sqrtMagic) * Math.cos(radLat)) * 3.141592653589793d)));
        // Reflecting through the input applies the offset with the opposite sign. At 35, 105 the
        // latitude rises and the longitude falls.
        return new LatLng((wgLat * 2.0d) - newLatLng.latitude, (wgLng * 2.0d) - newLatLng.longitude);
    }

}
