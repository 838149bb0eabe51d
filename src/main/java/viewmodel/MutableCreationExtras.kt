// CreationExtras' constructor is internal to lifecycle (public in its bytecode)
@file:Suppress("INVISIBLE_REFERENCE")

package viewmodel

import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Copies every entry of the given extras into this instance's map, so later additions here do not
 * go through the source object.
 */
public class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    // the library's map is internal: its own MutableCreationExtras copies the entries in
    private val entries = androidx.lifecycle.viewmodel.MutableCreationExtras(initialExtras)

    override fun <T> get(key: Key<T>): T? = entries[key]

    public operator fun <T> set(key: Key<T>, t: T) {
        entries[key] = t
    }
}
