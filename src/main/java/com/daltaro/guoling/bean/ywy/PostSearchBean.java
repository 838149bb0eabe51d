/*
 * Serializable search filter: its string fields default to empty and its address codes default to
 * -1, so a filter that was never set is not null.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class PostSearchBean implements Serializable{
    public  String edt_string="";
    public  String start_time="";
    public  String end_time="";
    public  String yue_time="";
    public  String ywy_name="";
    public  String hy_name="";
    public  String order_ddh="";
    public  String goods_name="";
    public  String check_status="";//null,0待审核，1审核成功，2审核未通过
    public  int address_province= -1;//限制组内才有
    public  int address_city =-1;//限制组内才有
    public  int address_area=-1;//限制组内才有
    public  int page_size=20;
    public  int lable=2;
    /**
     * page has no initializer, so it starts at 0 while page_size starts at 20.
     */
    public  int page;
    public  String number_sort="";
    public  String total_sort="";
    public  int order_type=0;
    public  int limit=5;
    public int address_type=1;

    /**
     * Both sort fields also start empty rather than null.
     */
    public String sortOrder = "";
    public String sortField = "";
}
