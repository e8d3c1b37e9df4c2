// Stand-in for the card scanner of the card payment SDK, under the name the app's code names (the
// payment processor's SDK is not rebuilt): a recognised card's expiry and number ([value]).
package cardscan

class ScannedCard(@JvmField val month: Int?, @JvmField val year: Int?, @JvmField val value: String)
