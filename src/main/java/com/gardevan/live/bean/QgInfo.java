/*
 * Field names follow the JSON keys, and goods_name stays null when the message has no such key.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * One grab: the user's name and, for goods, the goods' name.
 */
public class QgInfo implements Serializable {
    public String u_name;
    public String goods_name;
}
