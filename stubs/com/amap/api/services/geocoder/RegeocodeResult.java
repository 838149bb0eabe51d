// Stand-in for com.amap.api.services.geocoder.RegeocodeResult (Amap search SDK, not served; not the real SDK): the answer of a reverse geocode search (nothing read from it here).
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
