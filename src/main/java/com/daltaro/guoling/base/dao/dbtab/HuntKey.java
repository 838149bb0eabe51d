/*
 * Row model for the huntkey database table. It has four fields, each mapped by AnnFiled to a
 * column name and a SQLite storage type, with plain getters and setters and no logic.
 */
package com.daltaro.guoling.base.dao.dbtab;

import com.lornelio.xbase.db.annotation.AnnFiled;
import com.lornelio.xbase.db.annotation.AnnTableName;

@AnnTableName("huntkey")
public class HuntKey {
    @AnnFiled(columnName = "key", type = "TEXT")
    private String key;
    @AnnFiled(columnName = "type", type = "INTEGER")
    private int type;
    /**
     * time is declared int, so any value stored in this INTEGER column through this class must fit
     * in 32 bits.
     */
    @AnnFiled(columnName = "time", type = "INTEGER")
    private int time;
    @AnnFiled(columnName = "customizedLabel", type = "INTEGER")
    private int customizedLabel;

    public int getCustomizedLabel() {
        return customizedLabel;
    }

    public String getKey() {
        return key;
    }

    public int getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public void setCustomizedLabel(int customizedLabel) {
        this.customizedLabel = customizedLabel;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public void setType(int type) {
        this.type = type;
    }
}
