/*
 * Serializable triple of name, licence time and value, all kept as strings, with no parsing of the
 * time.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.io.Serializable;

public class LicenceBean implements Serializable {
    public String name;
    public String licenceTime;
    public String value;
}
