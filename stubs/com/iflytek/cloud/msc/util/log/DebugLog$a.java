// Stand-in for the iFlytek speech SDK internal type com.iflytek.cloud.msc.util.log.DebugLog$a (not served; not the real SDK):
// the SDK's log level. The name is kept as the callers import it.
package com.iflytek.cloud.msc.util.log;

public enum DebugLog$a {
    VERBOSE,
    DEBUG,
    INFO,
    WARN,
    ERROR,
    OFF
}
