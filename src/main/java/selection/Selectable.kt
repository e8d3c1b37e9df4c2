package selection

/** An item of a selection list: selected or not, matched to an option by its key. */
interface Selectable {
    fun isSelected(): Boolean

    fun key(): Any?
}
