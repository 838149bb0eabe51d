package app.map;

import com.amap.api.services.cloud.CloudResult;
import com.amap.api.services.cloud.CloudSearch;

/** Holder for a Cloud search result and its listener. */
public final class CloudSearchHolder {
    /**
     * Result delivered to the listener below.
     */
    public CloudResult f_info;
    public CloudSearch.OnCloudSearchListener f_callback;
}
