package com.daltaro.guoling.bean.mod_bean;

import java.io.Serializable;

/**
 * Red packet total of the user.
 */
public class RedPacketTop implements Serializable {
    private double money;

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
