package presenters

/** A loaded card: [data] is what the wallet screen shows. */
class CardResult(val data: String?)

/** The outcome of buying a card; [message] explains a failure. */
class PurchaseResult(val success: Boolean, val message: String?)
