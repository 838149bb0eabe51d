/*
 * Holds one qualification record: ids, an auth state, a refusal reason, two time strings and its
 * QualSanInfoBean list. Both this class and QualSanInfoBean are Serializable.
 */
package com.daltaro.guoling.bean.min_bean.qual_new;

import java.io.Serializable;
import java.util.List;

public class QualSanBean implements Serializable {

    public int id;
    public int userId;
    public int userTypeId;
    public int authState;
    public String authRefuseReason;
    public String createTime;
    public String updateTime;
    public List<QualSanInfoBean> auditInfo;



}
