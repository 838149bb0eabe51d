// Stand-in for the Amap SDK internal type com.amap.api.col.jmsl.fc$c (not served; not the real SDK): the outcome of the privacy
// compliance check that callers turn into a message. The name is kept as the callers import it.
package com.amap.api.col.jmsl;

public enum fc$c {
    SuccessCode,
    ShowUnknowCode,
    ShowNoShowCode,
    InfoUnknowCode,
    InfoNotContainCode,
    AgreeUnknowCode,
    AgreeNotAgreeCode,
    InvaildUserKeyCode,
    IllegalArgument
}
