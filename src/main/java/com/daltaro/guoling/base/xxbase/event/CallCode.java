/*
 * Holds one integer call code, whose value sits just below EventCode's POP_BLIST and
 * POP_BLIST_CLEAR.
 */
package com.daltaro.guoling.base.xxbase.event;

public class CallCode {
    public static final int XLISTPOP = 12121;
}
