/*
 * Holds a licence time, a name and a value as three strings, all null until set.
 */
package com.daltaro.guoling.bean.min_bean.qual;

/*已过期、即将过期 -提示信息*/
public class QualMsg {
    public String licenceTime;
    public String name;
    public String value;
}
