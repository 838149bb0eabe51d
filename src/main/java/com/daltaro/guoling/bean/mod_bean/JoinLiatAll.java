/*
 * Holds a name, an int image value and a list of HomeUnit entries; the constructor sets only the
 * list, leaving name null and img 0.
 */
package com.daltaro.guoling.bean.mod_bean;

import com.daltaro.guoling.bean.common.HomeUnit;

import java.util.List;

public class JoinLiatAll {
    public String name;
    public int img;
    public List<HomeUnit>  unitAllList;

    public JoinLiatAll(List<HomeUnit> unitAllList) {
        this.unitAllList = unitAllList;
    }
}
