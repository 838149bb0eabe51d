/*
 * Plain holder handed to the drop-down dialog; items and listener are typed Object, so the
 * receiving code has to cast them back.
 */
package com.daltaro.guoling.dialog;

/**
 * What a bottom drop-down list shows: its items (a String[]), the id chosen so far, the listener
 * that gets the choice, and count, whose last row (count - 1) is highlighted.
 */
public class DownListDialogData {
    public Object items;
    public int selectId;
    public Object listener;
    public int count;
}
