/*
 * Groups QualItemBean entries under a type code and a display name.
 */
package com.daltaro.guoling.bean.min_bean.qual;

import java.util.List;

public class QualItemList {
    public int type;
    public String name;
    public List<QualItemBean>  item;
}
