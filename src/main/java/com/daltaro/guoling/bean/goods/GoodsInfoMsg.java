/*
 * Serializable label, detail, title and background-colour strings held in public fields; getLable
 * wraps the single lable in a list.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class GoodsInfoMsg implements Serializable {
    public String lable;
    public String detail;// 说明
    public String title;
    public String bg_color;// 背景色

    /**
     * Builds a new one-element list on every call, even when lable is null, so the result then
     * holds one null entry rather than being empty; changing the returned list does not change
     * lable.
     */
    public List<String> getLable() {
        ArrayList<String> list = new ArrayList<>();
        list.add(lable);
        return list;
    }
}
