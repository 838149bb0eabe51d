/*
 * Serializable list entry whose public fields carry a record id, a business name, two address
 * strings, a type and two time strings, none of them parsed or checked.
 */
package com.daltaro.guoling.bean.ywy.beiwl;

import java.io.Serializable;

public class BeiwlListInfo implements Serializable {

    public String business_name;
    public String create_time;
    public int id;
    public String delivery_address;
    public String address;
    public String type;
    public String last_order_time;

}
