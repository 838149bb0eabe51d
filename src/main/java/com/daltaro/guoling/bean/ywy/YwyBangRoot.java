/*
 * List of BangItemBean entries plus a position string.
 */
package com.daltaro.guoling.bean.ywy;

import java.util.List;

public class YwyBangRoot {

    public List<BangItemBean> list;
    public String position;

}
