/*
 * Serializable search option with group, tag, name and url, plus an isCheck selection flag.
 */
package com.daltaro.guoling.bean.base;

import java.io.Serializable;

public class DiySearchItem  implements Serializable{

    public int group_id;
    public int id;
    public String name;
    public int tag_id;


    public String url;


    public boolean isCheck;



}
