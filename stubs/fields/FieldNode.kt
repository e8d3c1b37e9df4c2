// Stand-in for a form field node of the card payment SDK, under the name the minified code imports (the
// payment processor's SDK is not rebuilt): its owner, null while it is detached.
package fields

class FieldNode {
    @JvmField
    var owner: Any? = null
}
