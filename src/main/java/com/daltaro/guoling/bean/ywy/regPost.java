/*
 * Request body of strings: type, username, mobile, password, code, business and legal entity
 * names, and an address with province, city and district.
 */
package com.daltaro.guoling.bean.ywy;

public class regPost {

    public String type;
    public String username;
    public String mobile;
    public String password;
    public String address;
    public String legal_entity;
    public String business_name;
    public String code;
    public String province;
    public String city;
    public String district;
}
