/*
 * Carries an int action and a varargs payload array, posted as one object.
 */
package com.daltaro.guoling.base.xxbase.event;

public class MsgEvent {
    public int action;
    public Object[] o;

    public MsgEvent(int action, Object... o) {
        this.action = action;
        this.o = o;
    }
}
