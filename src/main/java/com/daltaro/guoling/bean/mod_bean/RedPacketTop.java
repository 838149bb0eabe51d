/*
 * Maps the JSON key named in the annotation onto money. The annotation sits on both the field and
 * the setter, so fastjson uses that name when reading.
 */
package com.daltaro.guoling.bean.mod_bean;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

/**
 * Red packet total of the user, as the assets answer (allAmount) carries it under "hongbao".
 */
public class RedPacketTop implements Serializable {
    @JSONField(name = "hongbao")
    private double money;

    public double getMoney() {
        return money;
    }

    @JSONField(name = "hongbao")
    public void setMoney(double money) {
        this.money = money;
    }
}
