package ui

/** Told on the main thread once a filter's selection has changed (app.dispatch2.SuspendTask kind 14). */
interface FilterListener {
    fun onFiltersChanged()
}
