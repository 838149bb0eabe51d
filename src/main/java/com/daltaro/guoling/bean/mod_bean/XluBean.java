/*
 * Holds an order time, an expected time and a list of XluLineBean lines.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.util.List;

public class XluBean {

    public String order_time;
    public String expected_time;
    public List<XluLineBean> freight_line;


}
