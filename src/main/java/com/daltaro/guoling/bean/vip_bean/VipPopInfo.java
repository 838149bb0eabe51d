/*
 * Wraps a single flag, is_pop, in its own object.
 */
package com.daltaro.guoling.bean.vip_bean;

public class VipPopInfo {

    public boolean is_pop;
}
