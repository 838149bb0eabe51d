/*
 * Gson fills the public fields by name, and a key missing from the JSON leaves goods null and
 * status 0.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of "liveRoomGoodsShelf": a goods put on the live room's shelf (status 1 = on shelf) and
 * the shelf's goods count.
 */
public class GoodsData implements Serializable {
    public int status;
    public Goods goods;

    public static class Goods implements Serializable {
        public String name;
        public String manufacturerName;
        public String specification;
        /**
         * Kept as text, exactly as received.
         */
        public String price;
        public String thumbnail;
        public int goodsNum;
    }
}
