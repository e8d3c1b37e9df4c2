package app.ui4

/**
 * Passes 2 to ItemType. toString prints as Promos(...).
 */
data class PromosItem(
    val promos: List<PromosViewModel>
) : ItemType(2) {

    override fun toString(): String = "Promos(promos=$promos)"
}
