/*
 * Serializable public-field record with its start, end and rule times as strings. Flags such as
 * isJp and isEnabled are ints, so any integer value is accepted.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

public class GdelConpenAct implements Serializable {

    public String endTime;
    public int id;
    public String name;
    public String remarks;
    public int type;
    public String startTime;
    public String ruleStartTime;
    public String ruleEndTime;
    public int isJp;
    public int roleId;
    public int tagId;
    public int isEnabled;
    public String updatedAt;
    public String createdAt;

}
