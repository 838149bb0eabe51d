// Stand-in for the Amap SDK internal type com.amap.api.col.jmsl.hc$a (not served; not the real SDK): how a request may fall back
// to its degrade address. The name is kept as the callers import it.
package com.amap.api.col.jmsl;

public enum hc$a {
    /** Fixed address; degrades only through the FIX_* modes. */
    FIX,
    /** One address only, never degraded. */
    SINGLE,
    /** Degrades also when the read is interrupted. */
    INTERRUPT_IO
}
