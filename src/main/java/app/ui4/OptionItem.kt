/*
 * Describes one selectable option as an Item, with its price and selection flags. toString lists
 * every field, and a missing parentConfigId prints as null.
 */
package app.ui4

data class OptionItem(
        val id: String,
        val configId: String,
        val name: String,
        val price: Double,
        val isSelected: Boolean,
        val isSingleOption: Boolean,
        val parentConfigId: String?) : Item {
    override fun toString(): String =
            "Option(id=$id, configId=$configId, name=$name, price=$price, isSelected=$isSelected, " +
                    "isSingleOption=$isSingleOption, parentConfigId=$parentConfigId)"
}
