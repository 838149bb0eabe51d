/*
 * Serializable holder for one home page block. Through subTopic it forms a tree of blocks, each of
 * which carries its own list of items.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * A home page block (banner, list, brand ...): its items or sub-topics.
 */
public class HomeUnit implements Serializable {
    private int id;
    private String name;
    private String title;
    private String img;
    private String position;
    /**
     * Either list stays null until set, so an empty block may have null here and not an empty
     * list.
     */
    private List<HomeItem> items;
    /**
     * Holds more HomeUnit objects, so blocks can nest to any depth; code walking it must handle
     * both null and nesting.
     */
    private List<HomeUnit> subTopic;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getPosition() {
        return position;
    }

    public void setPosition(String position) {
        this.position = position;
    }

    public List<HomeItem> getItems() {
        return items;
    }

    public void setItems(List<HomeItem> items) {
        this.items = items;
    }

    public List<HomeUnit> getSubTopic() {
        return subTopic;
    }

    public void setSubTopic(List<HomeUnit> subTopic) {
        this.subTopic = subTopic;
    }
}
