/*
 * Holds one brand's id, image string and name as public fields.
 */
package com.daltaro.guoling.bean.home_bean;

public class Brand {

    public Integer id;
    public String img;
    public String name;
}
