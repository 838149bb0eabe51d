/*
 * One key/message pair shown as a row in PopAddBean's itemList.
 */
package com.daltaro.guoling.bean.base;

public class PopAddItemBean {
    public PopAddItemBean(String key, String msg) {
        Key = key;
        Msg = msg;
    }

    public String Key;//显示
    public String Msg;//内容
}
