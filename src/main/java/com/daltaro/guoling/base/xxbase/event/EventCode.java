/*
 * Integer action codes sharing one number space, so a switch on the int sees only the value and
 * not the constant's name.
 */
package com.daltaro.guoling.base.xxbase.event;

public class EventCode {
    /**
     * Has the same value 32 as PUB_HTTP_ERROR, so code comparing action values cannot tell the two
     * apart.
     */
    public static final int CHECK_USER = 32;
    public static final int CODE_CART = 1;
    public static final int CODE_HOME_SECKILL = 3;
    public static final int CODE_MSG = 2;
    public static final int CODE_WX_BIND = 4;
    public static final int GET_CARTNUM = 332133;
    public static final int HTTP_FINISH = 25;
    public static final int HTTP_OK = 24;
    public static final int MAIN_BT_HOME = 333333;
    public static final int MAIN_BT_VIS = 333334;
    public static final int POP_BLIST = 12122;
    public static final int POP_BLIST_CLEAR = 12123;
    public static final int POP_START_NO = 111;
    public static final int POP_START_YES = 222;
    public static final int PUB_HTTP_END = 19;
    public static final int PUB_HTTP_ERROR = 32;
    public static final int PUB_HTTP_GOODSERROR = 23;
    public static final int PUB_HTTP_GOODSLIST = 22;
    public static final int PUB_HTTP_IMGS = 20;
    public static final int PUB_HTTP_IMGSP = 21;
    public static final int PUB_HTTP_MSG = 18;
    public static final int UPUSER_OK = 17;
    public static final int UP_HOME = 5;
}
