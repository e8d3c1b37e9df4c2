/*
 * Bundles sign-up values as nullable strings plus a non-null terms Boolean; callers must pass
 * every field except those with null defaults.
 */
package com.teldarex.trinum.trinumdal.input

data class PostRegisterInputModel(
    val firstName: String?,
    val mLastName: String?,
    val fLastName: String?,
    val email: String?,
    val password: String?,
    val cinemaId: String?,
    val gcmid: String? = null,
    var uuid: String? = null,
    val birthDate: String?,
    val phone: String?,
    val gender: String?,
    val token: String?,
    val signUpOption: String?,
    val loyaltyCardNumber: String?,
    val termsCheck: Boolean,
    val stripePaymentMethodId: String? = null,
    val fingerPrint: String? = null,
    /**
     *  Signup Cinema Option Price
     */
    val signUpOptionPrice: String? = null
)
