/*
 * A cart line for a candy-bar item: the item's base price plus the selection's extras, multiplied
 * by qty.
 */
package app.cinema.model

data class CandyCartItem(
    val id: String,
    val candyBarItem: CandyBarItem,
    val commentary: String,
    val qty: Int,
    @JvmField
    val selectionState: CandyBarSelection,
) {

    fun totalPrice(): Double {
        val basePrice = candyBarItem.priceValue
        // The extras are in cents, so base 50.0, extras 250 and qty 2 give (50 + 2.5) * 2 = 105.0.
        val extras = selectionState.totalPrice() / 100.0
        return (basePrice + extras) * qty
    }

    override fun toString(): String =
        "CandyCartItemViewModel(id=$id, candyBarItem=$candyBarItem, commentary=$commentary, qty=$qty, selectionState=$selectionState)"

}
