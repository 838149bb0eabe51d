/*
 * List of RankBean rows with overall commission and sales totals as strings.
 */
package com.daltaro.guoling.bean.ywy;

import java.util.List;

public class RankRoot {

    public String total_commission;
    public List<RankBean> list;
    public String total_sales;
}
