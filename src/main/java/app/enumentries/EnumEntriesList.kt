/*
 * A read-only list over an enum's constants that finds any element by its ordinal in constant
 * time, and is serialized through EnumEntriesSerialized, which rebuilds it from the enum class.
 */
package app.enumentries

import java.io.Serializable

class EnumEntriesList<E : Enum<E>>(
    private val entries: Array<E>,
) : AbstractList<E>(), Serializable {
    override val size: Int
        get() = entries.size

    override fun get(index: Int): E {
        if (index < 0 || index >= entries.size) {
            throw IndexOutOfBoundsException("index: $index, size: ${entries.size}")
        }
        return entries[index]
    }

    override fun contains(element: E): Boolean {
        val index = element.ordinal
        // An element counts only if the slot at its ordinal holds that very instance, so a
        // constant from another array with the same ordinal gives false.
        return index in entries.indices && entries[index] === element
    }

    override fun indexOf(element: E): Int {
        val index = element.ordinal
        return if (index in entries.indices && entries[index] === element) index else -1
    }

    /**
     * Each constant appears once, so the first and last index are the same.
     */
    override fun lastIndexOf(element: E): Int = indexOf(element)

    /** Replace the actual instance with the serializable [EnumEntriesSerialized] form. */
    private fun writeReplace(): Any = EnumEntriesSerialized(entries)
}
