/*
 * Gson fills the fields by name; a missing status reads as false and a missing user as null.
 */
package com.gardevan.live.bean;

import java.io.Serializable;

/**
 * Payload of "liveForbidden": whether the user is banned from sending barrages.
 */
public class LanguageData implements Serializable {
    public boolean status;
    public User user;

    public static class User implements Serializable {
        public int uid;
    }
}
