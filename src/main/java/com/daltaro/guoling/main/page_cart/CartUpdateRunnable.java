/*
 * Runs on the UI thread once the debounce delay ends and sends the goods' current temporary
 * quantity to the server through CartUtils.updateGoodsNum. Both type codes take the same path. The
 * task must be a CartNumberTimerTask, because its goods is read through a cast.
 */
package com.daltaro.guoling.main.page_cart;

import java.util.TimerTask;

public final class CartUpdateRunnable implements Runnable {
    
    public final int type;

    public final TimerTask task;

    public CartUpdateRunnable(TimerTask task, int id) {
        this.type = id;
        this.task = task;
    }

    public final void run() {
        switch (this.type) {
            case 0: {
                CartUtils.updateGoodsNum(((CartNumberTimerTask) this.task).goods);
                break;
            }
            default: {
                CartUtils.updateGoodsNum(((CartNumberTimerTask) this.task).goods);
                break;
            }
        }
    }

}
