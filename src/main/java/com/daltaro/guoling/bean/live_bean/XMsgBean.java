/*
 * Message record with a name, goods name, text, and int owner and type codes.
 */
package com.daltaro.guoling.bean.live_bean;

public class XMsgBean {
    public String goods_name;
    public String msg;
    public String name;
    public int owner;
    public int type;
}
