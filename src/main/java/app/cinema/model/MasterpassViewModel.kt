/*
 * Mutable holder for card payment details, where every property is a nullable string that defaults
 * to null.
 */
package app.cinema.model

data class MasterpassViewModel(
    var mpStatus: String? = null,
    var mpKey: String? = null,
    var mpToken: String? = null,
    var mpCVV: String? = null,
    var mpCreditCardNumber: String? = null,
    var mpUserName: String? = null,
    var mpUserEmail: String? = null,
    var mpCardBrand: String? = null
)
