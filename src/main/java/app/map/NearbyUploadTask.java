/*
 * Ties one upload to its search core and takes the handler from the search at construction, so
 * search must not be null.
 */
package app.map;

import android.os.Handler;

import com.amap.api.services.nearby.UploadInfo;
import com.amap.api.services.nearby.UploadInfoCallback;

import map.NearbySearchImpl;

/**
 * One periodic nearby upload (CountdownTask mode 1): the callback supplies the info of each
 * upload, the search core sends it, and the result code goes to handler with data as obj.
 */
public final class NearbyUploadTask {
    public final NearbySearchImpl search;
    public UploadInfoCallback callback;
    public Handler handler;
    public Object data;

    public NearbyUploadTask(NearbySearchImpl search, UploadInfoCallback callback, Object data) {
        this.search = search;
        this.callback = callback;
        this.handler = search.handler;
        this.data = data;
    }

    /** Uploads the info and returns the result code (1000 success, else an error code). */
    public int toResultCode(UploadInfo info) {
        // The result code comes straight from NearbySearchImpl.uploadNearbyInfo; this method does
        // not post anything to handler.
        return search.uploadNearbyInfo(info);
    }
}
