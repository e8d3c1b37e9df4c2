/*
 * Immutable value holding a purchase event's name, amount and currency.
 */
package app.billing

import java.util.Currency

data class InAppPurchase(
        val eventName: String,
        val amount: Double,
        val currency: Currency) {
}
