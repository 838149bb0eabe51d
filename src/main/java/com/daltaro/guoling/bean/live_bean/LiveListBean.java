/*
 * Serializable list entry that pairs an id, name, description and video URL with a Goods list and
 * a check flag.
 */
package com.daltaro.guoling.bean.live_bean;

import com.daltaro.guoling.bean.goods.Goods;

import java.io.Serializable;
import java.util.List;

public class LiveListBean implements Serializable {

    public String describe;
    public List<Goods> goods_info;
    public int id;
    public boolean isCheck;
    public String name;
    public String video_url;
}
