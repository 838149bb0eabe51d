/*
 * Holds one entry's date, time and explanation text as strings.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.io.Serializable;

public class ExpListBean implements Serializable {

    public String date;
    public String time;
    public String explain;
}
