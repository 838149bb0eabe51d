/*
 * Holds two int values, goldCoin and jf. The only constructor takes both, so both must be supplied
 * at creation, and setters can change them later.
 */
package com.daltaro.guoling.bean.common;

public class GoldCoinBg {

    private int goldCoin;
    private int jf;

    public GoldCoinBg(int goldCoin, int jf) {
        this.goldCoin = goldCoin;
        this.jf = jf;
    }

    public int getGoldCoin() {
        return goldCoin;
    }

    public int getJf() {
        return jf;
    }

    public void setGoldCoin(int goldCoin) {
        this.goldCoin = goldCoin;
    }

    public void setJf(int jf) {
        this.jf = jf;
    }
}
