/*
 * Wraps a list of HomeCommList entries, which is null until assigned.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeCommBean {

    public List<HomeCommList> list;
}
