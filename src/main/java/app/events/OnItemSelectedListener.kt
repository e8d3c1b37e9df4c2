package app.events

/**
 * Told which item of a list was picked. The list adapters hold it as a [ValueConsumer] and hand the
 * picked item to [onValue], which passes it on to [onItemSelected].
 */
fun interface OnItemSelectedListener<T> : ValueConsumer {
    fun onItemSelected(item: T)

    @Suppress("UNCHECKED_CAST")
    override fun onValue(value: Any?) = onItemSelected(value as T)
}
