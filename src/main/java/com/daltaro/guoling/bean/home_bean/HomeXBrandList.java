/*
 * Header with backdrops and a title over HomeXActTitle entries and a Brand list.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeXBrandList {

    public String color_backdrop;
    public String img_backdrop;
    public String title;
    public List<HomeXActTitle> list;
    public List<Brand> brand;

}
