/*
 * Posted Runnable: for kinds 8 and 10 it casts message to MessageEvent and calls deliver on
 * whatever thread runs it. owner is stored but never read by run, and any other kind does nothing.
 */
package androidx.appcompat.app;

import event.MessageEvent;

/**
 * Runnable posted to a handler, new MessageDeliverTask(owner, kind, message): kinds 8
 * (DateTimeSelectListener.notifyListener) and 10 (BannerClickListener.postMessage) deliver the
 * message on the handler's thread.
 */
public final class MessageDeliverTask implements Runnable {

    public final Object owner;
    public final int kind;
    public final Object message;

    public MessageDeliverTask(Object owner, int kind, Object message) {
        this.owner = owner;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public void run() {
        switch (kind) {
            case 8:
            case 10:
                ((MessageEvent) message).deliver();
                break;
            default:
                break;
        }
    }
}
