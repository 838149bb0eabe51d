/*
 * Holds an ErpOrder string and its ExpListBean entries, and is Serializable.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.io.Serializable;
import java.util.List;

public class ExpBean implements Serializable {

    public String ErpOrder;
    public List<ExpListBean> LogisticsInfo;


}
