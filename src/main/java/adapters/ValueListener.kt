package adapters

/** Told of the value picked in a list. */
fun interface ValueListener {
    fun onValue(value: Any?)
}
