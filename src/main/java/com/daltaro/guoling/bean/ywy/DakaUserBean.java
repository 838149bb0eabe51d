/*
 * Serializable user entry with id, address, business name and an isCheck flag.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class DakaUserBean implements Serializable{

    public int id;
    public String address;
    public String business_name;
    public boolean isCheck;
}
