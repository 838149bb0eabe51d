/*
 * Demand record with product name, manufacturer, specification, double price, int quantity,
 * expiry, message and picture strings.
 */
package com.daltaro.guoling.bean.min_bean;

import java.util.List;

public class DemanPost {
    public String expirationTime;
    public String leaveMessage;
    public String manufacturer;
    public String name;
    public List<String> picture;
    public double price;
    public int quantity;
    public String specification;
}
