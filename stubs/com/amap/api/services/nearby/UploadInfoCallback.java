// Stand-in for com.amap.api.services.nearby.UploadInfoCallback (Amap search SDK, not served; not the real SDK): supplies the info for each periodic nearby upload.
package com.amap.api.services.nearby;

public interface UploadInfoCallback {
    UploadInfo OnUploadInfoCallback();
}
