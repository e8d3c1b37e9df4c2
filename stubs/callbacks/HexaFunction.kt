// Stand-in: a function of six arguments (as kotlin.jvm.functions.Function6) under the name and method
// the minified code names (callbacks.HexaFunction, apply); it adds nothing to what the code gives.
package callbacks

/** A function of six values, as a flow's combine of six hands them over. */
interface HexaFunction {
    fun apply(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?): Any?
}
