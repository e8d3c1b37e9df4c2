/*
 * Holds a coupon status id together with its optional color and display text.
 */
package app.cinema.model

data class CouponStatusViewModel(
    val id: String,
    val colorHex: String?,
    val text: String
)
