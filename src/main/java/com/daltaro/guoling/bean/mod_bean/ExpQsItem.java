/*
 * Pairs an ExpQsTitle with its ExpQsList log entries and an isClick flag that starts false.
 */
package com.daltaro.guoling.bean.mod_bean;

import java.util.List;

public class ExpQsItem {
    public boolean isClick;
    public ExpQsTitle info;
    public List<ExpQsList> log;



}
