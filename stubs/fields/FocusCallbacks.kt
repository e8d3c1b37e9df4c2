// Stand-in for the card payment SDK's field focus callbacks, under the name the minified code imports
// (the payment processor's SDK is not rebuilt).
package fields

interface FocusCallbacks : FocusListener {
    fun onFocused(node: FieldNode)

    fun onUnfocused(node: FieldNode)
}
