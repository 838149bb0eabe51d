/*
 * Kept as a String, filled by Gson from the key online.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of "updateOnline": the number of viewers as text.
 */
public class OnLine implements Serializable {
    public String online;
}
