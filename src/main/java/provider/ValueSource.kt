package provider

/** Gives a value each time [get] is called. */
interface ValueSource<T> {
    fun get(): T
}
