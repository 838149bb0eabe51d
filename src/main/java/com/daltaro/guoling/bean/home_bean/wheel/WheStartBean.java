/*
 * Bundles an int position with a GetBean result and a ResidueBean count.
 */
package com.daltaro.guoling.bean.home_bean.wheel;

public class WheStartBean {
    public  int position;
    public GetBean get;
    public ResidueBean residue;

}
