/*
 * Turns a content type string into an OkHttp MediaType by handing it straight to MediaType.parse.
 */
package util;

import okhttp3.MediaType;

/**
 * Media type lookup for the request bodies of the xbase tasks (PostTask, PutTask).
 */
public final class DensityUtils {

    private DensityUtils() {
    }

    public static MediaType parseMediaType(String type) {
        return MediaType.parse(type);
    }
}
