/*
 * Pairs two long ids with an int quantity. The two-argument constructor sets only the ids and
 * leaves quantity at 0 until setQuantity runs. The empty constructor leaves all three at 0.
 */
package com.daltaro.guoling.bean.common;

public class FlashGoods {

    private long infoId;
    private long goodsId;
    private int quantity;

    public FlashGoods() {
    }

    public long getGoodsId() {
        return goodsId;
    }

    public long getInfoId() {
        return infoId;
    }

    public int getQuantity() {
        return quantity;
    }

    public void setGoodsId(long goodsId) {
        this.goodsId = goodsId;
    }

    public void setInfoId(long infoId) {
        this.infoId = infoId;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public FlashGoods(long infoId, long goodsId) {
        this.infoId = infoId;
        this.goodsId = goodsId;
    }
}
