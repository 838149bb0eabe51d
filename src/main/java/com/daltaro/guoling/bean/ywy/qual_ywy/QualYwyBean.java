/*
 * Top-level qualification result that bundles the info groups, the authentication details, a type,
 * the expire and expireWill message lists, a status name and a submit flag.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.util.List;

public class QualYwyBean {
    public List<QualYwyItemList> info;
    public AuthenticationBean authentication;
    public int type;
    public List<QualYwyMsg> expire;
    public String expireStatusName;
    public boolean submitButton;

    public List<QualYwyMsg> expireWill;
}
