package app.enumentries

import java.io.Serializable

/**
 * Serialized form of [EnumEntriesList], holding only the enum class;
 * [readResolve] rebuilds the entries from its constants.
 */
class EnumEntriesSerialized<E : Enum<E>>(entries: Array<E>) : Serializable {
    /**
     * The array's component type is the enum class, which is all that is kept for serialization.
     */
    @Suppress("UNCHECKED_CAST")
    private val c: Class<E> = entries.javaClass.componentType!! as Class<E>

    /**
     * Rebuilding from the class constants gives a list over the receiving side's current
     * constants.
     */
    private fun readResolve(): Any = EnumEntriesList(c.enumConstants)

    private companion object {
        private const val serialVersionUID: Long = 0
    }
}
