/*
 * Keyed extras whose equality, hash and text depend only on the ordered map, so different
 * subclasses with equal entries compare equal.
 */
package app.viewmodel

abstract class CreationExtras {
    val extras: LinkedHashMap<Key<*>, Any?> = LinkedHashMap()

    abstract operator fun <T> get(key: Key<T>): T?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    final override fun hashCode() = extras.hashCode()

    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
