/*
 * Flips the holder's shown flag while locking the holder itself, the same monitor
 * InfoWindowHolder's synchronized isShowing and isVisible use, so they see the change.
 */
package app.map;

/** Told when the info window of the holder is shown or hidden; keeps the holder's flag. */
public final class InfoWindowCallback {
    public final InfoWindowHolder holder;

    public InfoWindowCallback(InfoWindowHolder holder) {
        this.holder = holder;
    }

    public void onShown() {
        synchronized (holder) {
            holder.shown = true;
        }
    }

    public void onHidden() {
        synchronized (holder) {
            holder.shown = false;
        }
    }
}
