package app.seckill.list;

/**
 * Listener that may be set on the time slot list; the slot's holder itself shows the picked
 * slot's fragment in the adapter's activity.
 */
public interface SeckillItemCallback {
}
