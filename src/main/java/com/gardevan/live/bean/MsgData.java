/*
 * Gson-filled holder in which extInfo is null when the message carries no sender.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of a barrage message ("TUIBarrage"): the text and who sent it.
 */
public class MsgData implements Serializable {
    public String message;
    public MsgInfo extInfo;
}
