/*
 * One page of search results, holding paging counters and a list of goods ids. Both counters are
 * public, while the list is reached through its accessors.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * One page of goods ids found by a search.
 */
public class ListGoodsKey implements Serializable {
    public int pageNumber;
    public int totalPage;
    /**
     * Null until set; each element carries only a goods id, and no goods details.
     */
    private List<Item> list;

    public List<Item> getList() {
        return list;
    }

    public void setList(List<Item> list) {
        this.list = list;
    }

    /**
     * One goods found.
     */
    public static class Item implements Serializable {
        private int goodsId;

        public int getGoodsId() {
            return goodsId;
        }

        public void setGoodsId(int goodsId) {
            this.goodsId = goodsId;
        }
    }
}
