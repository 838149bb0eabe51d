/*
 * Serializable stream record holding a stream name plus one play address per protocol: FLV, HLS,
 * RTMP and UDP.
 */
package com.daltaro.guoling.bean.live_bean;

import java.io.Serializable;

public class LiveUrl implements Serializable {
    public String play_flv;
    public String play_hls;
    public String play_rtmp;
    public String play_udp;
    public String stream_name;
}
