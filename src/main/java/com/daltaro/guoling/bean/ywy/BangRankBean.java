/*
 * Serializable rank details: icon url, head, sign, rank, from and name, all strings.
 */
package com.daltaro.guoling.bean.ywy;

import java.io.Serializable;

public class BangRankBean implements Serializable {

    public String icon_url;
    public String head;
    public String sign;
    public String rank;
    public String from;
    public String name;
}
