/*
 * Holds start, end and current time strings, a display start time, a status, a name and the
 * SaleList rows.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class IndexFlashSale {

    public String startTime;
    public String startTimeDisplay;
    public int status;
    public String name;
    public String now;
    public String endTime;

    public List<SaleList> list;

}
