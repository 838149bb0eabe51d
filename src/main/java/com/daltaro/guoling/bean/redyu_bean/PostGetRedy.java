package com.daltaro.guoling.bean.redyu_bean;

import java.util.List;

/**
 * Carries a list of strings in the field get.
 */
public class PostGetRedy {
    public List<String> get;
}
