package control

/**
 * Something that brings itself up to date when its queued update runs.
 */
fun interface Updater {
    fun update()
}
