/*
 * Remaining count as an int, paired with a display string.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class ResidueBean {
    public int residue_times;
    public String residue_times_desc;
}
