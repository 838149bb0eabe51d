/*
 * Aggregates qualification state: grouped item lists, expired and soon-to-expire message lists, a
 * submit-button flag and the nested AuthenticationBean.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import java.util.List;

public class QualBean {
    public int type_app;
    public List<QualItemList> info;
    public String expireStatusName;
    public boolean submitButton;
    public List<QualMsg> expire;
    public List<QualMsg> expireWill;
    public AuthenticationBean authentication;
}
