/*
 * Holds a single image URL string and has no logic.
 */
package com.daltaro.guoling.bean;

public class TransBean {

    public String image_url;

}
