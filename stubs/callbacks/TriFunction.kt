// Stand-in: a function of three arguments (as kotlin.jvm.functions.Function3) under the name and method
// the minified code names (callbacks.TriFunction, apply); it adds nothing to what the code gives.
package callbacks

/** A function of three values, as a composable row's content takes its scope, composer and flags. */
interface TriFunction {
    fun apply(first: Any?, second: Any?, third: Any?): Any?
}
