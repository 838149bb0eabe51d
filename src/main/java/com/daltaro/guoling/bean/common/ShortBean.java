/*
 * Holds one home-page shortcut with no logic; type and targetId are plain ints returned unchanged,
 * so deciding what a tap opens is left to the caller.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A shortcut of the home page: type, target id, title and icon ("res:" names a drawable).
 */
public class ShortBean implements Serializable {
    private int type;
    private int targetId;
    private String title;
    /**
     * No prefix check is made here, so callers must tell the drawable form from other icon values
     * themselves.
     */
    private String icon;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getTargetId() {
        return targetId;
    }

    public void setTargetId(int targetId) {
        this.targetId = targetId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }
}
