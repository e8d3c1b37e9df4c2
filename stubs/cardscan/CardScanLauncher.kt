// Stand-in for the card payment SDK's card scan launcher, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): whether a scan runs, and who hears how it ended.
package cardscan

class CardScanLauncher(@JvmField val listener: Listener) {
    @JvmField
    var inProgress = false

    interface Listener {
        fun onSuccess()

        fun onCanceled()

        fun onFailure(error: Throwable)
    }
}
