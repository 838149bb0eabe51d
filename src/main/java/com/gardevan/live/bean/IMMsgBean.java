/*
 * The caller supplies T through a Type, so data is parsed into the matching payload class; parsed
 * with the raw class, data stays a generic Gson map.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * A custom IM message of the live room as JSON: businessID names the kind ("TUIBarrage",
 * "liveRoomGoodsShelf", "grabBuyGoods", "grabLiveRoomRedPacket", "liveForbidden", "updateOnline",
 * "liveRoomRedPacket", "liveRoomRedRain"), data holds the kind's payload.
 */
public class IMMsgBean<T> implements Serializable {
    public String businessID;
    public T data;
}
