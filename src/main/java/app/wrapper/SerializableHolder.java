/*
 * Keeps one Serializable value, fixed at construction.
 */
package app.wrapper;

import java.io.Serializable;

public final class SerializableHolder {
    public final Serializable value;

    public SerializableHolder(Serializable obj) {
        this.value = obj;
    }
}
