package listeners

/** Told on the main thread once a filter selection has been applied (app.dispatch2.SuspendTask kind 28 and its last kind). */
interface FilterSelectionListener {
    fun onFiltersChanged()
}
