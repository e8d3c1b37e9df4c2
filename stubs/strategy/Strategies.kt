// Stand-in for a minified part of a serialization library, under the names the app's code names. Only what
// app.service2.ServiceHelper uses.
package strategy

/** How values of one kind are handled. */
interface Strategy

/** A strategy that looks values up in [entries], then asks [parent]. */
class MapStrategy : Strategy {
    @JvmField
    var parent: Strategy? = null

    @JvmField
    var entries: HashMap<Any?, Any?>? = null
}

/** A strategy of one fixed [kind]. */
class SimpleStrategy(@JvmField val kind: Int) : Strategy

/** The branch each constant's ordinal takes (1-based, as a when over an enum numbers them). */
object StrategyMappings {
    @JvmField
    val ordinals: IntArray = IntArray(3) { it + 1 }
}

/** Loads the strategies' shared tables once. */
object StrategyRegistry {
    @Volatile
    private var loaded = false

    @JvmStatic
    fun ensureLoaded() {
        loaded = true
    }
}
