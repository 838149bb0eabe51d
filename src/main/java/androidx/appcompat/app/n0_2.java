package androidx.appcompat.app;

import event.MessageEvent;

/**
 * Compiler-made Runnable posted to a handler, new n0_2(owner, kind, message): kinds 8
 * (DateTimeSelectListener.notifyListener) and 10 (BannerClickListener.postMessage) deliver the
 * message on the handler's thread.
 */
public final class n0_2 implements Runnable {

    public final Object a;
    public final int b;
    public final Object c;

    public n0_2(Object owner, int kind, Object message) {
        this.a = owner;
        this.b = kind;
        this.c = message;
    }

    @Override
    public void run() {
        switch (b) {
            case 8:
            case 10:
                ((MessageEvent) c).deliver();
                break;
            default:
                break;
        }
    }
}
