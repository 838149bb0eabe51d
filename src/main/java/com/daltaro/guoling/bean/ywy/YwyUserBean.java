/*
 * Serializable user entry: id, user_sn, username and business name.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class YwyUserBean implements Serializable {

    public int id;
    public String user_sn;
    public String username;
    public String business_name;
}
