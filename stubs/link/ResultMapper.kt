// Stand-in for a class of the card payment SDK's Link sign-in (a sign-in service, not rebuilt: it reaches no server) (maps an account's states), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package link

/** Kind 1 hands each account state on as it is. */
class ResultMapper(@JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = value
}
