/*
 * Name, licence time and value strings, the same shape as LicenceBean but not Serializable.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

public class QualYwyMsg {
    public String name;
    public String licenceTime;
    public String value;
}
