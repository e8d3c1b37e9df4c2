// Stand-in for a class of the card payment SDK's requests (one step), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package requests

class RequestStep(@JvmField val name: String) {
    override fun toString(): String = name
}
