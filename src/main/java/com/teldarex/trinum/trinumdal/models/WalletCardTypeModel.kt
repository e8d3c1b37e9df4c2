/*
 * A plain holder that pairs a card type key with its display label and an optional image URL.
 */
package com.teldarex.trinum.trinumdal.models

class WalletCardTypeModel(
    val type: String,
    val label: String,
    val imageUrl: String?
)
