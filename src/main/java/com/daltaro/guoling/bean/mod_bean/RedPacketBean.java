/*
 * Holds a record's ids, original and current money as strings, start and end times, status and
 * enabled codes, and created and updated times.
 */
package com.daltaro.guoling.bean.mod_bean;

public class RedPacketBean {

    public int id;
    public int userId;
    public String oriMoney;
    public String money;
    public String startTime;
    public String endTime;
    public int status;
    public int isEnabled;
    public String createdTime;
    public String updatedTime;


}
