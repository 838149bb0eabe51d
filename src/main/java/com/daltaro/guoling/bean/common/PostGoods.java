/*
 * Serializable request holder for looking up goods: the list kind and label, plus the ids as text;
 * the id list may be null.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;
import java.util.List;

/**
 * Goods ids to look up, with the list they come from.
 */
public class PostGoods implements Serializable {
    public int columnType;
    public int customizedLabel;
    public List<String> goodsIdList;
}
