/*
 * The amount is kept as the text received and filled by Gson by name.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * The red packet won in a live room: the amount as text.
 */
public class RedInfo implements Serializable {
    public String amount;
}
