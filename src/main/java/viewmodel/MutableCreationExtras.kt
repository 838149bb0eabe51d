package viewmodel

/**
 * Copies every entry of the given extras into this instance's map, so later additions here do not
 * go through the source object.
 */
public class MutableCreationExtras(initialExtras: CreationExtras) : CreationExtras() {
    init {
        map += initialExtras.map
    }
}
