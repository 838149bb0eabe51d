package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;

/**
 * Serializable basic user record with ids, type flags, names, mobile and the ywy contact fields.
 */
public class UserInfoBean implements Serializable {

    public int id;
    public int rebateType;
    public Object auth_state;
    public int type;
    public String username;
    public String business_name;
    public String mobile;
    public String ywy_username;
    public String ywy_mobile;

    /**
     * Sets every String field and auth_state to an empty string, so they start non-null. Type is
     * set to 0, and id and rebateType keep the default 0.
     */
    public UserInfoBean() {
        business_name = "";
        mobile = "";
        auth_state = "";
        type = 0;
        ywy_username = "";
        ywy_mobile = "";
        username = "";
    }
}
