package model

/** An option of a selection, matched to the selected item by its key. */
interface Option {
    fun key(): Any?
}
