/*
 * Header with a title and backdrops over a list of HomePackCom entries.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomePackTitle {

    public String title;
    public String color_backdrop;
    public String img_backdrop;
    public List<HomePackCom>  list;

}
