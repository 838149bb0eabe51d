/*
 * Holds image, name, position and color strings plus id and channel ints.
 */
package com.daltaro.guoling.bean.home_bean;

public class HomeColorBean {

    public String img;
    public String name;
    public String position;
    public String color;
    public int id;
    public int channel;

}
