// Stand-in for com.autonavi.amap.mapcore.AmapDelegateListenerManager (Amap map SDK internals, not served; not the real SDK):
// map listeners kept in one list per key (the listener interface's class hash code).
package com.autonavi.amap.mapcore;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AmapDelegateListenerManager {
    private final HashMap<Integer, List<Object>> listeners = new HashMap<>();

    /** Adds the listener under key once; null is ignored. */
    public synchronized void setListener(int key, Object listener) {
        if (listener == null) {
            return;
        }
        List<Object> list = listeners.get(key);
        if (list == null) {
            list = new ArrayList<>();
            listeners.put(key, list);
        }
        synchronized (list) {
            if (!list.contains(listener)) {
                list.add(listener);
            }
        }
    }

    public synchronized void removeListener(int key, Object listener) {
        List<Object> list = listeners.get(key);
        if (list != null) {
            synchronized (list) {
                list.remove(listener);
            }
        }
    }

    /**
     * The live list for key (callers lock on it while iterating), or null when nothing was ever
     * set under that key.
     */
    @SuppressWarnings("unchecked")
    public synchronized <T> List<T> getListenerList(int key) {
        return (List<T>) listeners.get(key);
    }

    public synchronized void clear() {
        listeners.clear();
    }
}
