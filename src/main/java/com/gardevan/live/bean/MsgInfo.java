/*
 * Gson-filled holder of three text fields, each null when its key is absent.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Sender of a barrage message.
 */
public class MsgInfo implements Serializable {
    public String userID;
    public String nickName;
    public String avatarUrl;
}
