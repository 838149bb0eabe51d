/*
 * Holds a list of channel numbers as boxed Integers.
 */
package com.daltaro.guoling.bean.min_bean;

import java.util.List;

public class ChannelBean {
    public List<Integer> channel;
}
