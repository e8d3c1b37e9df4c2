// Stand-in for a minified class of the card payment SDK's Compose screens (a state holder), under the
// name the app's code names (neither is served in this form). [value] is the held value.
package os

class a_2 {
    @JvmField
    var value: Any? = null
}
