package app.checkout2

import app.payments.PaymentOption

/** The checkout's payment options, with the one used when no other is chosen. */
class CheckoutOptions(@JvmField val defaultOption: PaymentOption?)
