// Stand-in for classes of Compose's snapshot state observer, under the names the app's code names
// (Compose is not on the class path): it records which scope read which state, so a change of that
// state can tell the scopes that depend on it.
package app.sync

import app.store.CacheValue

/** The reads of every scope, and the scope that is observed now. */
class ScopeReads {
    var currentScope: Any? = null
    var currentToken: Int = -1
    var currentValues: CacheValue? = null
    val valuesByScope = LinkedHashMap<Any, CacheValue>()

    /** The scopes that read each state. */
    val scopesByValue = LinkedHashMap<Any?, LinkedHashSet<Any>>()

    /** Records that [scope] read [value] during the observation marked by [token]. */
    fun update(value: Any?, token: Int, scope: Any, values: CacheValue) {
        values[value] = token
        scopesByValue.getOrPut(value) { LinkedHashSet() }.add(scope)
    }
}

/** The observer's reads, guarded by [lock]; [state] is the map of the observation under way. */
class SyncCache {
    val lock = Any()
    var state: ScopeReads? = null
}
