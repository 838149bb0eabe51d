/*
 * Handles GestureDetector callbacks for a CodecWrapper host. In host mode 1, a confirmed single
 * tap is sent to the info-window click listeners for the overlay under the touch, and a long press
 * is posted as a HomeUpdateTask to the overlay host's handler. The class also tracks a one-finger
 * double-tap drag through the host's shared dragging flag. onDown clears the flag, onDoubleTap
 * turns off long-press on the host's detector, and onDoubleTapEvent sets the flag on movement and
 * turns long-press back on when the sequence ends.
 */
package app.map;

import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BasePointOverlay;
import com.amap.api.maps.model.Marker;
import com.daltaro.guoling.main.page_home.home.z_one_home.HomeUpdateTask;

import java.util.List;

public final class MapGestureListener implements GestureDetector.OnDoubleTapListener, GestureDetector.OnGestureListener {
    /**
     * Holds the highest pointer count seen in the current double-tap sequence; onDoubleTap resets
     * it to the count at the second tap.
     */
    public int maxPointerCount;
    /**
     * Only changes after at least 20 pixels of vertical movement, so small jitter is ignored.
     */
    public float lastTouchY;
    /**
     * Uptime in milliseconds of the down event that starts the double-tap drag.
     */
    public long touchDownTime;
    public final CodecWrapper host;

    public MapGestureListener(CodecWrapper host) {
        this.host = host;
        this.maxPointerCount = 0;
        this.lastTouchY = 0.0f;
        this.touchDownTime = 0L;
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        if (this.host.mode == 1) {
            GestureHandler handler = (GestureHandler) this.host.handler;
            try {
                // Listener lists are looked up by the hash code of the listener interface class.
                List listeners = handler.map.getListenerList(AMap.OnInfoWindowClickListener.class.hashCode());
                BasePointOverlay overlay = handler.overlayHost.findOverlay(motionEvent);
                if (overlay != null) {
                    // The list's lock is held while iterating. Any exception during dispatch is
                    // swallowed.
                    synchronized (listeners) {
                        for (int i = 0; i < listeners.size(); i++) {
                            ((AMap.OnInfoWindowClickListener) listeners.get(i)).onInfoWindowClick((Marker) overlay);
                        }
                    }
                }
            } catch (Throwable exception) {
                // ignore
            }
        }
        // Always returns false, so the tap is never reported as consumed.
        return false;
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        if (this.host.mode == 1) {
            GestureHandler handler = (GestureHandler) this.host.handler;
            if (handler == null) return;
            try {
                List listeners = handler.map.getListenerList(AMap.OnMapLongClickListener.class.hashCode());
                if (listeners != null) {
                    // The listeners are not called directly; they run later on the overlay host
                    // handler's thread.
                    handler.overlayHost.handler.post(new HomeUpdateTask(handler, 4, listeners, motionEvent));
                }
            } catch (Throwable exception) {
                LogUtil.log(exception);
            }
        }
    }

    @Override
    public final boolean onDown(MotionEvent motionEvent) {
        this.host.dragging = false;
        // Returning true marks the down event as handled.
        return true;
    }

    @Override
    public final boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        this.host.getClass();
        return false;
    }

    @Override
    public final void onShowPress(MotionEvent motionEvent) {
    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        return false;
    }

    @Override
    public final boolean onDoubleTap(MotionEvent motionEvent) {
        ((GestureDetector) this.host.detector).setIsLongpressEnabled(false);
        this.maxPointerCount = motionEvent.getPointerCount();
        this.host.getClass();
        return false;
    }

    @Override
    public final boolean onDoubleTapEvent(MotionEvent motionEvent) {
        // Keeps the highest count, so a second finger that lands mid-gesture rules out the
        // one-finger tracking below.
        if (this.maxPointerCount < motionEvent.getPointerCount()) {
            this.maxPointerCount = motionEvent.getPointerCount();
        }
        // The mask removes the pointer-index bits, leaving only the action code.
        int action = motionEvent.getAction() & 0xFF;
        // Only a one-finger double-tap gesture is tracked and consumed here
        if (this.maxPointerCount != 1) {
            return false;
        }
        if (action == MotionEvent.ACTION_DOWN) {
            this.lastTouchY = motionEvent.getY();
            this.touchDownTime = SystemClock.uptimeMillis();
        } else if (action == MotionEvent.ACTION_MOVE) {
            this.host.dragging = true;
            // For example, with lastTouchY at 100, a move to 115 leaves it unchanged, and a move
            // to 121 updates it to 121.
            if (Math.abs(this.lastTouchY - motionEvent.getY()) >= 20.0f) {
                this.lastTouchY = motionEvent.getY();
            }
        } else {
            ((GestureDetector) this.host.detector).setIsLongpressEnabled(true);
            if (action == MotionEvent.ACTION_UP) {
                long elapsed = SystemClock.uptimeMillis() - this.touchDownTime;
                // On UP, the event is not consumed when no drag happened or when under 200 ms have
                // passed since the down. In the second case dragging stays true until the next
                // onDown.
                if (!this.host.dragging || elapsed < 200) return false;
            }
            this.host.dragging = false;
        }
        return true;
    }

    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        this.host.getClass();
        // Every fling is reported as consumed.
        return true;
    }
}
