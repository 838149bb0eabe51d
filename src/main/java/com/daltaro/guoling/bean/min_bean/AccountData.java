/*
 * Account record with a business name, id, mobile, username and a list of AccountItem entries. The
 * fields are public and are also wrapped by getters and setters, so they can be changed either
 * way. setList stores the given list reference itself, so later changes to that list show through
 * getList.
 */
package com.daltaro.guoling.bean.min_bean;

import java.util.List;

public class AccountData {
    public String business_name;
    public String id;
    public List<AccountItem> list;
    public String mobile;
    public String username;

    public String getBusiness_name() {
        return this.business_name;
    }

    public String getId() {
        return this.id;
    }

    public List<AccountItem> getList() {
        return this.list;
    }

    public String getMobile() {
        return this.mobile;
    }

    public String getUsername() {
        return this.username;
    }

    public void setBusiness_name(String business_name) {
        this.business_name = business_name;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setList(List<AccountItem> list) {
        this.list = list;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
