/*
 * Holds an image string and an untyped list of Object elements.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeHongBaoBean {

    public String img;

    public List<Object> hongbao;


}
