/*
 * An immutable record of one benefit's balance and its optional expiry.
 */
package app.cinema.model

import org.joda.time.DateTime

data class CinemaBenefitViewModel (
        val id: Int,
        val balance: Int,
        val balanceExpirationDate: DateTime?,
        val name: String
) {
}
