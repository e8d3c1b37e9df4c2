package app.viewmodel

/**
 * Creation extras with no entries.
 */
object EmptyCreationExtras : CreationExtras() {
    override fun <T> get(key: Key<T>): T? = null
}
