/*
 * Static wrappers over EventBusHelper's default instance: a subscriber is registered and
 * unregistered through this class, and every send method wraps or forwards a MsgEvent, either
 * through post or, in the sticky variants, postSticky.
 */
package com.daltaro.guoling.base.xxbase.event;

import app.tagged.EventBusHelper;

public class MyEvent {
    public static void register(Object subscriber) {
        EventBusHelper.getDefault().register(subscriber);
    }

    public static void sendEvent(int i) {
        // Passes an explicit empty array, so subscribers get an empty payload and not a null one.
        MsgEvent msgEvent = new MsgEvent(i, new Object[0]);
        EventBusHelper.getDefault().post(msgEvent);
    }

    public static void sendEventSticky(int i, Object... args) {
        MsgEvent msgEvent = new MsgEvent(i, args);
        EventBusHelper.getDefault().postSticky(msgEvent);
    }

    public static void sendStickyEvent(MsgEvent msgEvent) {
        EventBusHelper.getDefault().postSticky(msgEvent);
    }

    public static void unregister(Object subscriber) {
        EventBusHelper.getDefault().unregister(subscriber);
    }

    public static void sendEvent(int i, Object... args) {
        MsgEvent msgEvent = new MsgEvent(i, args);
        EventBusHelper.getDefault().post(msgEvent);
    }

    public static void sendEvent(MsgEvent msgEvent) {
        EventBusHelper.getDefault().post(msgEvent);
    }
}
