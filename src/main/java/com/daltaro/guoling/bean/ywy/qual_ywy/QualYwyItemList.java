/*
 * Named, typed group that holds a list of QualYwyItemBean entries, matching the element type of
 * QualYwyBean.info.
 */
package com.daltaro.guoling.bean.ywy.qual_ywy;

import java.util.List;

public class QualYwyItemList {
    public String name;
    public int type;
    public List<QualYwyItemBean> item;
}
