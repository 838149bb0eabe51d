/*
 * A plain public-field holder; both prices are text, so they carry whatever format the reply used.
 */
package com.daltaro.guoling.bean.common;

import java.io.Serializable;

/**
 * A goods of a combination sale.
 */
public class RelationGoodList implements Serializable {
    public String img;
    public String name;
    public String specification;
    public String sellingPrice;
    public String retailPrice;
}
