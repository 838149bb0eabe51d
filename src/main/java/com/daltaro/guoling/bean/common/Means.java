/*
 * Holds the user's points total and a list of log records, each record in the nested LogItem type.
 * Both levels use only plain getters and setters.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * Points of the user and the log of their use.
 */
public class Means implements Serializable {
    /**
     * A double, so points may hold fractions, and comparing it for equality is exact to the bit.
     */
    private double points;
    /**
     * Null until set; callers must handle that before showing the log.
     */
    private List<LogItem> useLogs;

    public double getPoints() {
        return points;
    }

    public void setPoints(double points) {
        this.points = points;
    }

    public List<LogItem> getUseLogs() {
        return useLogs;
    }

    public void setUseLogs(List<LogItem> useLogs) {
        this.useLogs = useLogs;
    }

    /**
     * One points record: type > 0 adds, else subtracts.
     */
    public static class LogItem implements Serializable {
        private int type;
        /**
         * The amount is text, so adding or comparing records means parsing it first; the sign to
         * apply comes from type and not from this text.
         */
        private String numericalValue;
        private String orderNumber;
        private String remark;
        /**
         * The time is kept as received text, with no parsing here.
         */
        private String createTime;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public String getNumericalValue() {
            return numericalValue;
        }

        public void setNumericalValue(String numericalValue) {
            this.numericalValue = numericalValue;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
