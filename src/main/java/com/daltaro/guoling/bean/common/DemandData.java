/*
 * Serializable record of one demand entry. Every field is public and also has a getter and setter,
 * so code may change it either way with no checks. Times are kept as strings, read is an int, and
 * picture holds ImageItem values. Serializing the object writes the picture list along with it.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.min_bean.ImageItem;

import java.io.Serializable;
import java.util.List;

public class DemandData implements Serializable {

    /**
     * Because these fields are public, direct writes bypass the setters. The getters still see
     * such changes, since both read the same field.
     */
    public int id;
    public int userId;
    public String name;
    /**
     * price is a double and quantity is an int, so fractional amounts fit only in price.
     */
    public double price;
    public int quantity;
    public String manufacturer;
    public String specification;
    public String leaveMessage;
    public String reply;
    /**
     * read is an int, not a boolean, so any integer is kept as given.
     */
    public int read;
    public String createTime;
    public String expirationTime;
    public String updateTime;
    /**
     * Stays null unless set. The getter returns this same list reference, not a copy.
     */
    public List<ImageItem> picture;

    public String getCreateTime() {
        return createTime;
    }

    public String getExpirationTime() {
        return expirationTime;
    }

    public int getId() {
        return id;
    }

    public String getLeaveMessage() {
        return leaveMessage;
    }

    public String getManufacturer() {
        return manufacturer;
    }

    public String getName() {
        return name;
    }

    public List<ImageItem> getPicture() {
        return picture;
    }

    public double getPrice() {
        return price;
    }

    public int getQuantity() {
        return quantity;
    }

    public int getRead() {
        return read;
    }

    public String getReply() {
        return reply;
    }

    public String getSpecification() {
        return specification;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setExpirationTime(String expirationTime) {
        this.expirationTime = expirationTime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLeaveMessage(String leaveMessage) {
        this.leaveMessage = leaveMessage;
    }

    public void setManufacturer(String manufacturer) {
        this.manufacturer = manufacturer;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicture(List<ImageItem> picture) {
        this.picture = picture;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRead(int read) {
        this.read = read;
    }

    public void setReply(String reply) {
        this.reply = reply;
    }

    public void setSpecification(String specification) {
        this.specification = specification;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
