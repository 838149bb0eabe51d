/*
 * Holds a section header's image, title, time strings and link, plus its HomeXGoods list. All
 * times, now included, stay unparsed strings.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeXActTitle {


    public String img;//图片
    public String title;//标题
    public String startTime;//开始时间
    public String endTime;//结束时间
    public String now;//当前时间
    public String img_backdrop;//背景图
    public String color_backdrop;//标题背景色
    public String url;
    public int target_type;
    public List<HomeXGoods> list;
}
