// Stand-in for the card payment SDK's card scan outcome, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): the user left the scan.
package cardscan

object ScanCanceled {
    val INSTANCE: ScanCanceled get() = this
}
