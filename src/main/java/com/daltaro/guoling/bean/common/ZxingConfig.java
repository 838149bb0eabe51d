/*
 * Settings for the QR scan page: whether to beep, whether to vibrate, and an image for the scan
 * line.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * Settings of the QR scan page.
 */
public class ZxingConfig implements Serializable {
    private boolean playBeep;
    private boolean shake;
    private int scanLineImg;

    /**
     * Beep and shake start enabled, while scanLineImg keeps Java's default of 0 until a caller
     * sets it.
     */
    public ZxingConfig() {
        playBeep = true;
        shake = true;
    }

    public boolean isPlayBeep() {
        return playBeep;
    }

    public void setPlayBeep(boolean playBeep) {
        this.playBeep = playBeep;
    }

    public boolean isShake() {
        return shake;
    }

    public void setShake(boolean shake) {
        this.shake = shake;
    }

    public int getScanLineImg() {
        return scanLineImg;
    }

    public void setScanLineImg(int scanLineImg) {
        this.scanLineImg = scanLineImg;
    }
}
