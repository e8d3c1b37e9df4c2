/*
 * Holds a wallet card; description is accepted but not stored.
 */
package app.cinema.model

class WalletCardViewModel(val index: Int, val type: String, val name: String, description: String, val number: String, val code: String?) {
    var detailType : DateParts? = null
}
