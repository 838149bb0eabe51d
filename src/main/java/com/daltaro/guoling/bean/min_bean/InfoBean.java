/*
 * Record with name, image, manufacturer name, license number and serial number strings.
 */
package com.daltaro.guoling.bean.min_bean;

public class InfoBean {
    public String img;
    public String license_number;
    public String manufacturer_name;
    public String name;
    public String serial_number;
}
