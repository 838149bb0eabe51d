// Stand-in for com.amap.api.services.nearby.NearbySearchResult (Amap search SDK, not served; not the real SDK): the answer of a nearby search (nothing read from it here).
package com.amap.api.services.nearby;

public class NearbySearchResult {
}
