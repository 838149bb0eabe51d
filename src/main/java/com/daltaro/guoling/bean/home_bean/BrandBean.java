/*
 * Wraps the list of Brand entries; the list is null until assigned.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class BrandBean {
    public List<Brand> list;

}
