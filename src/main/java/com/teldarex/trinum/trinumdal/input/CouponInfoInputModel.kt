/*
 * Pairs an optional showtime id with an optional code, both defaulting to null.
 */
package com.teldarex.trinum.trinumdal.input

data class CouponInfoInputModel(
        val showtimeId: String? = null,
        val code: String? = null
)
