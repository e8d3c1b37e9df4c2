// Stand-in for the card payment SDK's card scan outcome, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): a card was read.
package cardscan

class ScanSucceeded(@JvmField val card: ScannedCard)
