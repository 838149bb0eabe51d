/*
 * Serializable wrapper around a single CouponItem, exposed through one getter and setter. It holds
 * no status field of its own.
 */
package com.daltaro.guoling.bean.common;

import com.daltaro.guoling.bean.min_bean.CouponItem;
import java.io.Serializable;

/**
 * A coupon with the state it is in for the user.
 */
public class CouponStatus implements Serializable {
    private CouponItem couponInfo;

    public CouponItem getCouponInfo() {
        return couponInfo;
    }

    public void setCouponInfo(CouponItem couponInfo) {
        this.couponInfo = couponInfo;
    }
}
