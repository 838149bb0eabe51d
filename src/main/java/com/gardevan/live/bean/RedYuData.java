/*
 * Gson fills the fields by name, and a field missing from the JSON keeps 0 or null, so count stays
 * 0 until the app sets it.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of "liveRoomRedRain": time is the message's time in seconds (text), redRain.time the
 * rain's length in seconds; count is set locally to the number of packets the user grabbed.
 */
public class RedYuData implements Serializable {
    public String time;
    public RedRain redRain;

    public static class RedRain implements Serializable {
        public String live_packet_id;
        public int type;
        public int time;
        public int count;
    }
}
