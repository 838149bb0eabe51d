/*
 * Pairs a name with an integer count and serves as one entry of DataStaBean's top2 list.
 */
package com.daltaro.guoling.bean.ywy.data_ywy;

import java.io.Serializable;

public class Top2DTO implements Serializable {
    public String name;
    public int number;
}
