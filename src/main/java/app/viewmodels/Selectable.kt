package app.viewmodels

/** A choice in a list of session dates: shown by name, keyed by its day of the year, toggled on and off, copied with its state. */
interface Selectable {
    val name: String

    fun getDayOfYearText(): String

    fun copy(): Selectable

    fun setSelected(c: Boolean)

    fun isSelected(): Boolean
}
