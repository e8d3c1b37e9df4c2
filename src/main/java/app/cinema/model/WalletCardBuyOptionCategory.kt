package app.cinema.model

/**
 * One kind of wallet card on sale, with the designs it comes in. image is null unless it is an
 * absolute URL; selected marks the option the buyer picked.
 */
class WalletCardBuyOptionCategory(
    @JvmField val id: Int,
    val name: String,
    val description: String,
    val type: String,
    val image: String?,
    val variablePrice: Boolean,
    val minPrice: Int,
    val maxPrice: Int,
    @JvmField val products: List<ProductViewModel>,
) {
    var selected: Boolean = false
}
