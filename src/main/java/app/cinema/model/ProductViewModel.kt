/*
 * Product data; name and description are plain constructor parameters, not kept as properties.
 */
package app.cinema.model

class ProductViewModel(
    val quantity: Int,
    name: String,
    description: String,
    val price: Double,
    val code: String?,
    val type: String,
    val active: Boolean
)
