package com.daltaro.guoling.bean.rec_bean;

import java.util.List;

/**
 * Plain holder for one campaign page: its id, name, remark, top, red packet and bottom image
 * fields, an is_get flag, a hongbao id and its description text lines.
 */
public class RecRoot {

    public int id;
    public String name;
    public String remark;
    public String app_top_banner_img;
    //顶部背景图
    public String app_top_background_img;
    public String app_hongbao_img;
    public String app_bottom_background_img;

    public int is_get;
    public int hongbao_id;   //红包id
    public List<RecTxtBean> des;
}
