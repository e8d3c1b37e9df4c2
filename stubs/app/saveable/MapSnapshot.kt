// Stand-in for a class of Compose's saveable state registry, under the name the app's code names
// (Compose is not on the class path): it holds only what app.dispatch2.DispatchLambda uses.
package app.saveable

/** Tells whether a value can be saved into a bundle. */
fun interface SaveValidator {
    fun resolve(value: Any?): Boolean
}

/** The registry's values restored from saved state, with the check that values to save pass. */
class MapSnapshot(val restored: Map<String, List<Any?>>?, val validator: SaveValidator?)
