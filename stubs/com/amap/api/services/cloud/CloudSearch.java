// Stand-in for com.amap.api.services.cloud.CloudSearch (Amap search SDK, not served; not the real SDK): only its listener type is used here.
package com.amap.api.services.cloud;

public class CloudSearch {
    public interface OnCloudSearchListener {
        void onCloudSearched(CloudResult result, int errorCode);
    }
}
