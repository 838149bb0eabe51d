// Stand-in for the Amap SDK internal type com.amap.api.col.jmsl.hc$b (not served; not the real SDK): the degrade mode a request
// was sent with; a() is the code written into request statistics. The name is kept as the callers import it.
package com.amap.api.col.jmsl;

public enum hc$b {
    FIRST_NONDEGRADE(0),
    NEVER_GRADE(1),
    DEGRADE_BYERROR(2),
    DEGRADE_ONLY(3),
    FIX_NONDEGRADE(4),
    FIX_DEGRADE_BYERROR(5),
    FIX_DEGRADE_ONLY(6);

    private final int code;

    hc$b(int code) {
        this.code = code;
    }

    public int a() {
        return code;
    }
}
