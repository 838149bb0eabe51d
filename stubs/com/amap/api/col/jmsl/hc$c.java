// Stand-in for the Amap SDK internal type com.amap.api.col.jmsl.hc$c (not served; not the real SDK): the protocol of a request.
// The name is kept as the callers import it.
package com.amap.api.col.jmsl;

public enum hc$c {
    HTTP,
    HTTPS
}
