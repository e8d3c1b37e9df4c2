// Stand-in for a class of the card payment SDK's Link screens (what holds the account state), under the name the app's code names.
// It holds only the members dispatch.SelectorFunction uses.
package graph

interface GraphHolder {
    class Account(@JvmField val flow: kotlinx.coroutines.flow.Flow<*>?)

    class State(@JvmField val account: Account)

    fun state(): State
}
