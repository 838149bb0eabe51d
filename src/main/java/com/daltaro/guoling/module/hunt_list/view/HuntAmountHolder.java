/*
 * Holds a single mutable double amount in a public field, nothing else.
 */
package com.daltaro.guoling.module.hunt_list.view;

public final class HuntAmountHolder {
    public double amount;
}
