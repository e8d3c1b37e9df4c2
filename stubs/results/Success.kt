// Stand-in for the card scanner's result of the card payment SDK, under the name the app's code names
// (the payment processor's SDK is not rebuilt): a card was recognised.
package results

import cardscan.ScannedCard

class Success(@JvmField val details: ScannedCard) : Result()
