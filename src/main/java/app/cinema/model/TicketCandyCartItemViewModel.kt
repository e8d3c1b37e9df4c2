/*
 * Holds one candy cart line for a ticket; as a data class it compares by value across all its
 * fields.
 */
package app.cinema.model

data class TicketCandyCartItemViewModel(
    val cartItemId: String,
    val qty: Int,
    val totalPrice: Double,
    val name: String,
    val options: List<TicketCandyCartItemOptionViewModel>,
    val isEditable: Boolean,
    val isCandyBarOnly: Boolean
)
