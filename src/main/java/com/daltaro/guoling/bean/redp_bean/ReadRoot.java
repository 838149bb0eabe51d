package com.daltaro.guoling.bean.redp_bean;

import java.util.List;

/**
 * Groups an image, a point string, the rule text entries and the packet list.
 */
public class ReadRoot {
    public String image;
    public String point;

    public List<ReadPckTxtBean> rule;
    public List<ReadPckBean> packet;
}
