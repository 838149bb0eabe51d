package com.daltaro.guoling.bean.home_bean;

import java.io.Serializable;

/**
 * 首页入口
 */
public class HomeEntry implements Serializable {

    public String img;

    public String name;
    public int targetType;
    public String url;
}
