// Stand-in for com.amap.api.services.auto.AutoTChargeStationResult (Amap search SDK, not served; not the real SDK): the answer of a charge-station search (nothing read from it here).
package com.amap.api.services.auto;

public class AutoTChargeStationResult {
}
