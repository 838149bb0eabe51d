package com.daltaro.guoling.bean.user_bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Serializable aggregate for a signed-in user: a token plus a licence list and nested info,
 * contact, address, assets, manager and ywy records.
 */
public class XUserBean implements Serializable {
    public String token;
    /**
     * Every nested field starts as a fresh empty object. A newly built XUserBean therefore has no
     * null parts except token.
     */
    public List<LicenceBean> licence = new ArrayList<>();
    public UserInfoBean user_info = new UserInfoBean();
    public ContactInfoBean contact_info = new ContactInfoBean();
    public DeliveryAddressBean delivery_address = new DeliveryAddressBean();
    public AssetsBean assets = new AssetsBean();
    public ManagerUserBean manager_user = new ManagerUserBean();

    public YwyUserInfoBean ywy_user_info = new YwyUserInfoBean();

}
