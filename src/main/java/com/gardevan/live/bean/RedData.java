/*
 * Holds only the packet's id, as text, under redPacket.live_packet_id, filled by Gson by field
 * name.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of "liveRoomRedPacket": the red packet sent in the live room.
 */
public class RedData implements Serializable {
    public RedPacket redPacket;

    public static class RedPacket implements Serializable {
        public String live_packet_id;
    }
}
