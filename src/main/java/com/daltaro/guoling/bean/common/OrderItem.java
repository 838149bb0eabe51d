/*
 * Serializable holder for one row of the order list. Besides the server values it carries a
 * selection flag, which is marked transient so it is not part of the serialized state. All members
 * are reached through plain getters and setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * An order of the order list. status < 0 cancelled, 0 waiting; payment 1 paid, 0 waiting, -1
 * failed; paymentMethod 3 and 4 are paid offline. check is the list's own selection.
 */
public class OrderItem implements Serializable {
    /**
     * The id is a String here, unlike the int id in OrderCommon.
     */
    private String id;
    private String orderNumber;
    private int category;
    private int status;
    private int payment;
    private int paymentMethod;
    private int invoiceStatus;
    /**
     * Both times are kept as text; cancelTime may be null for orders that were never cancelled.
     */
    private String createTime;
    private String cancelTime;
    /**
     * A double, so round it before showing or comparing amounts.
     */
    private double payableAmount;
    private String logisticsSn;
    private String url;
    private boolean payImgFlag;
    /**
     * goodsPictures and goodsIds are separate lists with nothing here keeping them the same
     * length; both stay null until set.
     */
    private List<String> goodsPictures;
    private List<String> goodsIds;
    /**
     * A list of invoice links here, while OrderCommon uses the same name for an int.
     */
    private List<OrderItemFp> electronicInvoice;

    /**
     * Transient, so Java serialization leaves it out and a deserialized item comes back with check
     * false; any selection has to be set again.
     */
    private transient boolean check;

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getPayment() {
        return payment;
    }

    public void setPayment(int payment) {
        this.payment = payment;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public int getInvoiceStatus() {
        return invoiceStatus;
    }

    public void setInvoiceStatus(int invoiceStatus) {
        this.invoiceStatus = invoiceStatus;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCancelTime() {
        return cancelTime;
    }

    public void setCancelTime(String cancelTime) {
        this.cancelTime = cancelTime;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public String getLogisticsSn() {
        return logisticsSn;
    }

    public void setLogisticsSn(String logisticsSn) {
        this.logisticsSn = logisticsSn;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isPayImgFlag() {
        return payImgFlag;
    }

    public void setPayImgFlag(boolean payImgFlag) {
        this.payImgFlag = payImgFlag;
    }

    public List<String> getGoodsPictures() {
        return goodsPictures;
    }

    public void setGoodsPictures(List<String> goodsPictures) {
        this.goodsPictures = goodsPictures;
    }

    public List<String> getGoodsIds() {
        return goodsIds;
    }

    public void setGoodsIds(List<String> goodsIds) {
        this.goodsIds = goodsIds;
    }

    public List<OrderItemFp> getElectronicInvoice() {
        return electronicInvoice;
    }

    public void setElectronicInvoice(List<OrderItemFp> electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }
}
