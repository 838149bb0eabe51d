/*
 * Full draw record: a WheAward list and its count, a WheSet backdrop, time strings, rule fields,
 * status and type, with rule_ins as WheString lines.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

import java.util.List;

public class WhereBean {
    public List<WheAward> award ;
    public int award_num  ;
    public WheSet backdrop  ;
    public String create_time  ;
    public String end_time  ;
    public int id  ;
    public String ins  ;
    public String name  ;
    /**
     * The remaining count appears as an int and a description string, the same pair ResidueBean
     * carries.
     */
    public int residue_times  ;
    public String residue_times_desc  ;
    public List<WheString> rule_ins  ;
    public String rule_sill  ;
    public String rule_times  ;
    public int rule_type  ;
    public String start_time  ;
    public int status  ;
    public int type  ;
    public String updae_time  ;

}
