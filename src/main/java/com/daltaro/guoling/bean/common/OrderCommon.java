/*
 * Serializable holder for one order's full detail, with every value read and written through plain
 * getters and setters. It has no logic: the shown code does not combine the amounts, so any total
 * must be worked out by the caller.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * An order with its address, state and the amounts that make up what is paid. status < 0
 * cancelled, payment 1 paid / 0 waiting / -1 failed.
 */
public class OrderCommon implements Serializable {
    /**
     * An int here, while OrderItem keeps its id as a String, so moving an id between the two needs
     * a conversion.
     */
    private int id;
    private String orderNumber;
    /**
     * category and paymentMethod are plain int codes whose values are not checked here.
     */
    private int category;
    /**
     * A plain int, so anything outside the codes the class comment lists is kept without
     * complaint.
     */
    private int status;
    private int payment;
    private int paymentMethod;
    /**
     * The time is kept as received text, and nothing here parses it.
     */
    private String createTime;
    private String consignee;
    private String mobile;
    private String address;
    private String remark;
    /**
     * Kept as text even though it is an id, so it is compared with equals.
     */
    private String referralUserId;
    /**
     * An int flag here, while OrderItem uses the same name for a list of invoice links; do not
     * copy one into the other.
     */
    private int electronicInvoice;
    /**
     * Null until set; each element is a WuliuItem.
     */
    private List<WuliuItem> logisticsinfo;
    /**
     * All money values are doubles, so sums of them can show tiny binary errors. For example, 0.1
     * + 0.2 gives 0.30000000000000004, so round before display or comparison.
     */
    private double totalAmount;
    private double payableAmount;
    private double paidAmount;
    private double freightAmount;
    private double couponAmount;
    private double discountAmount;
    /**
     * The reduction amounts are separate fields, one per kind, and they stay 0.0 when not set.
     */
    private double singleReduceAmount;
    private double preferentialAmount;
    private double accountAmount;
    private double creditAmount;
    private double debitAmount;
    /**
     * goldCoinAmount, hongbaoAmount and redPacketAmount are three distinct fields; nothing here
     * relates them to one another.
     */
    private double goldCoinAmount;
    private double hongbaoAmount;
    private double redPacketAmount;
    private double combinationSaleAmount;
    /**
     * rebateMoney is also a double, so the same rounding care applies.
     */
    private double rebateMoney;

    public int getId() {
        return id;
    }

    public void setId(int id) {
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

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getConsignee() {
        return consignee;
    }

    public void setConsignee(String consignee) {
        this.consignee = consignee;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getReferralUserId() {
        return referralUserId;
    }

    public void setReferralUserId(String referralUserId) {
        this.referralUserId = referralUserId;
    }

    public int getElectronicInvoice() {
        return electronicInvoice;
    }

    public void setElectronicInvoice(int electronicInvoice) {
        this.electronicInvoice = electronicInvoice;
    }

    public List<WuliuItem> getLogisticsinfo() {
        return logisticsinfo;
    }

    public void setLogisticsinfo(List<WuliuItem> logisticsinfo) {
        this.logisticsinfo = logisticsinfo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public double getFreightAmount() {
        return freightAmount;
    }

    public void setFreightAmount(double freightAmount) {
        this.freightAmount = freightAmount;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public double getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(double discountAmount) {
        this.discountAmount = discountAmount;
    }

    public double getSingleReduceAmount() {
        return singleReduceAmount;
    }

    public void setSingleReduceAmount(double singleReduceAmount) {
        this.singleReduceAmount = singleReduceAmount;
    }

    public double getPreferentialAmount() {
        return preferentialAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public double getAccountAmount() {
        return accountAmount;
    }

    public void setAccountAmount(double accountAmount) {
        this.accountAmount = accountAmount;
    }

    public double getCreditAmount() {
        return creditAmount;
    }

    public void setCreditAmount(double creditAmount) {
        this.creditAmount = creditAmount;
    }

    public double getDebitAmount() {
        return debitAmount;
    }

    public void setDebitAmount(double debitAmount) {
        this.debitAmount = debitAmount;
    }

    public double getGoldCoinAmount() {
        return goldCoinAmount;
    }

    public void setGoldCoinAmount(double goldCoinAmount) {
        this.goldCoinAmount = goldCoinAmount;
    }

    public double getHongbaoAmount() {
        return hongbaoAmount;
    }

    public void setHongbaoAmount(double hongbaoAmount) {
        this.hongbaoAmount = hongbaoAmount;
    }

    public double getRedPacketAmount() {
        return redPacketAmount;
    }

    public void setRedPacketAmount(double redPacketAmount) {
        this.redPacketAmount = redPacketAmount;
    }

    public double getCombinationSaleAmount() {
        return combinationSaleAmount;
    }

    public void setCombinationSaleAmount(double combinationSaleAmount) {
        this.combinationSaleAmount = combinationSaleAmount;
    }

    public double getRebateMoney() {
        return rebateMoney;
    }

    public void setRebateMoney(double rebateMoney) {
        this.rebateMoney = rebateMoney;
    }
}
