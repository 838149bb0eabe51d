/*
 * Serializable grouping of cash-out records under one month string. The outer object holds the
 * month and a list of Item, and each Item carries one record's time, amount, account name and
 * number, and status code. Both levels are filled and read through plain getters and setters, with
 * no values derived.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * Cash-out records of one month.
 */
public class CashRecd implements Serializable {
    private String createMonth;
    /**
     * Returned as the same reference that was set, so it is null until setRecordList is called.
     */
    private List<Item> recordList;

    public String getCreateMonth() {
        return createMonth;
    }

    public void setCreateMonth(String createMonth) {
        this.createMonth = createMonth;
    }

    public List<Item> getRecordList() {
        return recordList;
    }

    public void setRecordList(List<Item> recordList) {
        this.recordList = recordList;
    }

    /**
     * One cash-out record: amount, account it went to, status.
     */
    public static class Item implements Serializable {
        private String createTime;
        private double amount;
        private String accountName;
        private String accountNumber;
        /**
         * Status is an int code stored as given. Its meanings are not defined in this class.
         */
        private int status;

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public double getAmount() {
            return amount;
        }

        public void setAmount(double amount) {
            this.amount = amount;
        }

        public String getAccountName() {
            return accountName;
        }

        public void setAccountName(String accountName) {
            this.accountName = accountName;
        }

        public String getAccountNumber() {
            return accountNumber;
        }

        public void setAccountNumber(String accountNumber) {
            this.accountNumber = accountNumber;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }
}
