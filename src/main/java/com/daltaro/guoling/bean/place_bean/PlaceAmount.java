/*
 * Holds the server's figures for an order under confirmation: a total, the amount to pay, freight
 * and a set of deduction amounts. It also holds three chosen values, each paired with its list of
 * options (payment method, invoice, activity discount), plus the coupon list. Every field is
 * stored as sent and returned unchanged. The class computes nothing, so payAmount is never derived
 * from the other amounts here and nothing keeps the amounts consistent.
 */
package com.daltaro.guoling.bean.place_bean;

import com.daltaro.guoling.bean.min_bean.CouponItem;
import java.io.Serializable;
import java.util.List;

/**
 * The amounts of an order being confirmed and the choices it offers (pay methods, invoices,
 * coupons, activity discounts).
 */
public class PlaceAmount implements Serializable {
    /**
     * Amounts are doubles, so sums show binary rounding: 0.1 plus 0.2 gives 0.30000000000000004,
     * and values must be rounded before display.
     */
    private double totalAmount;
    private double payAmount;
    private double freightAmount;
    private double couponAmount;
    /**
     * These deduction amounts are separate fields with no link between them; hongbaoAmount and
     * redPacketAmount in particular are two distinct values, and setting one leaves the other
     * untouched.
     */
    private double discountAmount;
    private double singleReduceAmount;
    private double preferentialAmount;
    private double accountAmount;
    private double creditAmount;
    private double debitAmount;
    private double goldCoinAmount;
    private double hongbaoAmount;
    private double redPacketAmount;
    private double combinationSaleAmount;
    /**
     * Snake case, unlike its neighbours; the getter and setter keep the same spelling.
     */
    private double rebate_money;
    /**
     * The chosen method is an int beside the list of allowed ints. Nothing checks that the chosen
     * value appears in the list, and an absent value reads as 0.
     */
    private int paymentMethod;
    private List<Integer> paymentMethodList;
    /**
     * Same pairing as the payment method: an int choice and the PlaceFap options, with no check
     * that they match.
     */
    private int invoice;
    private List<PlaceFap> invoiceList;
    /**
     * The int choice sits beside DiscInfo entries whose select flag also marks a choice; this
     * class does not keep the two in step.
     */
    private int activityDiscount;
    private List<DiscInfo> activityDiscountList;
    /**
     * Coupon options only; unlike the other lists, there is no chosen-value field beside it.
     */
    private List<CouponItem> couponList;
    /**
     * A message string from the reply, stored as is and possibly null.
     */
    private String msg;

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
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

    public double getRebate_money() {
        return rebate_money;
    }

    public void setRebate_money(double rebate_money) {
        this.rebate_money = rebate_money;
    }

    public int getPaymentMethod() {
        return paymentMethod;
    }

    public void setPaymentMethod(int paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public List<Integer> getPaymentMethodList() {
        return paymentMethodList;
    }

    public void setPaymentMethodList(List<Integer> paymentMethodList) {
        this.paymentMethodList = paymentMethodList;
    }

    public int getInvoice() {
        return invoice;
    }

    public void setInvoice(int invoice) {
        this.invoice = invoice;
    }

    public List<PlaceFap> getInvoiceList() {
        return invoiceList;
    }

    public void setInvoiceList(List<PlaceFap> invoiceList) {
        this.invoiceList = invoiceList;
    }

    public int getActivityDiscount() {
        return activityDiscount;
    }

    public void setActivityDiscount(int activityDiscount) {
        this.activityDiscount = activityDiscount;
    }

    public List<DiscInfo> getActivityDiscountList() {
        return activityDiscountList;
    }

    public void setActivityDiscountList(List<DiscInfo> activityDiscountList) {
        this.activityDiscountList = activityDiscountList;
    }

    public List<CouponItem> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponItem> couponList) {
        this.couponList = couponList;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
