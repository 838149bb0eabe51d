/*
 * Serializable name and value pair held in public fields, with no logic.
 */
package com.daltaro.guoling.bean.goods;

import java.io.Serializable;

public class GoodsDetailDesc implements Serializable {
    public String name;
    public String value;
}
