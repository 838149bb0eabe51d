// Stand-in for com.amap.api.services.cloud.CloudResult (Amap search SDK, not served; not the real SDK): the answer of a cloud search (nothing read from it here).
package com.amap.api.services.cloud;

public class CloudResult {
}
