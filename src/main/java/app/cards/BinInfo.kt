package app.cards

/** The leading digits of a card number, the key its payment-method list is looked up by. */
class BinInfo(val value: String)
