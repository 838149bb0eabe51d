/*
 * Maps a JSON body through fastjson onto a class loaded by its fully qualified name.
 */
package parser;

import com.alibaba.fastjson.JSON;

/** Turns a JSON response body into an object of the named class. */
public final class ResponseParser {
    private ResponseParser() {
    }

    public static Object parse(String body, String className) throws Exception {
        // An unknown name makes Class.forName throw ClassNotFoundException, which goes to the
        // caller.
        return JSON.parseObject(body, Class.forName(className));
    }
}
