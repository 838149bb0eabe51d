/*
 * Serializable search filter. keyWords and ctieString start empty, cties starts as an empty list,
 * and specialDistrictId starts at 0.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PostDiy implements Serializable {


    public String keyWords = "";
    public String ctieString = "";
    public List<Integer> cties = new ArrayList<>();
    public int specialDistrictId = 0;

}
