package com.daltaro.guoling.bean.home_bean;

import java.io.Serializable;

/**
 * Serializable entry with a name, int label, category label id and an isCheck flag.
 */
public class PromTitleBean implements Serializable {
     public String name  ;
     public int  label  ;
    public boolean isCheck  ;
     public int newCategoryLabelId  ;
}
