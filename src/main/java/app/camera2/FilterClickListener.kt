package app.camera2

import app.filters.Selectable

/** Told which option of a filter list was tapped. */
fun interface FilterClickListener {
    fun onFilterSelected(filter: Selectable)
}
