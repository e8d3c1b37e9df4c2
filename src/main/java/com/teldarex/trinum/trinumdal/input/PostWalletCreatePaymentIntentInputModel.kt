package com.teldarex.trinum.trinumdal.input

/**
 * The items to buy for the wallet and, for a gift, how it is sent and to whom; the gift fields
 * are null when the purchase is not a gift.
 */
class PostWalletCreatePaymentIntentInputModel(
    val items: List<PostWalletCreatePaymentIntentItemInputModel>,
    val gift: String?,
    val giftFromName: String?,
    val giftToName: String?,
    val giftToEmail: String?,
    val giftToPhone: String?,
    val giftToMessage: String?
)
