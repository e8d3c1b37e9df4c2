/*
 * Gathers what completing a transaction needs: cinema, showtime, seats, payment choice, contact
 * details, security tokens and candy bar items. Every field except isOpenPayAvailable, which
 * defaults to false, defaults to null, so callers set only what their payment path uses.
 */
package com.teldarex.trinum.trinumdal.input

import com.teldarex.trinum.trinumdal.OpenPayManager

/**
 * openPayInfo is the only var, so it can be filled in after construction; the generated equals,
 * hashCode and copy still include it.
 */
data class CompleteTransactionInputModel (
    val transactionId: String? = null,
    val cinema: CinemaInputModel? = null,
    val showtime: ShowtimeInputModel? = null,
    val seats: ArrayList<TheaterSeatInputModel>? = null,
    val paymentSelected: PaymentMethodInputModel? = null,
    val selectedNIP: String? = null,
    val selectedMovieCard: MovieCardInputModel? = null,
    val selectedMasterpass: MasterpassInputModel? = null,
    val selectedPaymentPaypalInputModel: PaymentPaypalInputModel? = null,
    val selectedEmail: String? = null,
    val selectedName: String? = null,
    val couponCode: String? = null,
    val repeatKey: String? = null,
    var openPayInfo: OpenPayManager.OpenPayInfo? = null,
    val isOpenPayAvailable: Boolean = false,
    val captchaToken: String? = null,
    val userInfo: String? = null,
    val fingerPrint: String? = null,
    val authPin: String? = null,
    val stripePaymentMethodId: String? = null,
    val candyBar: List<CandyBarItemInputModel>? = null
)
