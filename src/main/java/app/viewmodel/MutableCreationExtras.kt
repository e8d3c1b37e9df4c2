package app.viewmodel

class MutableCreationExtras : CreationExtras {

    /**
     * Creates a [MutableCreationExtras] instance that is pre-filled with the [initialExtras].
     */
    constructor(initialExtras: CreationExtras) : super() {
        // Entries are copied into this instance's own map, so later puts to either map don't
        // affect the other.
        extras.putAll(initialExtras.extras)
    }

    /**
     * Creates a [MutableCreationExtras] instance pre-filled with [EmptyCreationExtras].
     */
    constructor() : this(EmptyCreationExtras)

    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        // The cast is unchecked. A value stored under a mismatched key type fails only where the
        // caller uses it.
        return extras[key] as T?
    }
}
