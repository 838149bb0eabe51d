/*
 * Public-field Serializable holder for a type, a user id, start and end strings and a remark, with
 * no logic or validation.
 */
package com.daltaro.guoling.bean.ywy.beiwl;

import java.io.Serializable;

public class BeiwlAddBean implements Serializable {

    public String type;
    public int user_id;
    public String start;
    public String end;
    public String remark;


}
