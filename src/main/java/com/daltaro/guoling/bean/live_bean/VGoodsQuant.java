/*
 * Serializable record holding a goods id and live room id, a quantity kept as text, and an int buy
 * value.
 */
package com.daltaro.guoling.bean.live_bean;

import java.io.Serializable;

public class VGoodsQuant implements Serializable {

    public int buy;
    public String goodsId;
    public String liveRoomId;
    public String quantity;
}
