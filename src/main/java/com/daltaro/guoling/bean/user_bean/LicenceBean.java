package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable name and value pair with a licenceTime string.
 */
public class LicenceBean implements Serializable {

    public String name;
    public String value;
    public String licenceTime;

}
