/*
 * Holds title and msg strings plus a list of GoodsAdd rows.
 */
package com.daltaro.guoling.bean.home_bean;

import java.util.List;

public class HomeRootBean {

    public String title;
    public String msg;

    public List<GoodsAdd> goodsAdds;

}
