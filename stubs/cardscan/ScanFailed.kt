// Stand-in for the card payment SDK's card scan outcome, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): the scan failed with [error].
package cardscan

class ScanFailed(@JvmField val error: Throwable)
