/*
 * The grab sits under the JSON key grab and is null when that key is absent.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of a grab message ("grabBuyGoods", "grabLiveRoomRedPacket"): who grabbed what.
 */
public class QgData implements Serializable {
    public QgInfo grab;
}
