// Stand-in for a pair of flags of the card payment SDK, under the name the minified code imports (the
// payment processor's SDK is not rebuilt).
package flags

class FlagPair {
    @JvmField
    var enabled = false

    @JvmField
    var secondary = false
}
