// Stand-in for the card payment SDK's CVC recollection request, under the name the minified code
// imports (the payment processor's SDK is not rebuilt): the card's last four digits and brand, the
// sheet's appearance, and whether the sheet is in live mode.
package sheets

class Recollection(
    @JvmField val lastFour: String,
    @JvmField val brand: Any?,
    @JvmField val appearance: Any?,
    @JvmField val isLiveMode: Boolean,
)
