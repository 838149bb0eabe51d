/*
 * Serializable demand record with product, price and quantity fields, plus id, userId, create and
 * update times, a reply, an int read, and ImageItem pictures.
 */
package com.daltaro.guoling.bean.min_bean;

import java.io.Serializable;
import java.util.List;

public class DemandData implements Serializable {
    public String createTime;
    public String expirationTime;
    public int id;
    public String leaveMessage;
    public String manufacturer;
    public String name;
    public List<ImageItem> picture;
    public double price;
    public int quantity;
    public int read;
    public String reply;
    public String specification;
    public String updateTime;
    public int userId;
}
