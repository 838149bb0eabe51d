/*
 * Name record with id, name, highlight text and first manufacturer, reached only through getters
 * and setters that store values exactly as given.
 */
package com.daltaro.guoling.bean.hunt_bean;

public class HuntItemName  {
    private String firstManufacturer;
    private String highLight;
    /**
     * Holds 0 until setId is called; the String fields stay null until set.
     */
    private int id;
    private String name;

    public String getFirstManufacturer() {
        return this.firstManufacturer;
    }

    public String getHighLight() {
        return this.highLight;
    }

    public int getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }

    public void setFirstManufacturer(String firstManufacturer) {
        this.firstManufacturer = firstManufacturer;
    }

    /**
     * Stores the text unchanged and applies no formatting or checks.
     */
    public void setHighLight(String highLight) {
        this.highLight = highLight;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }
}
