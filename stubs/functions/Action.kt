// Stand-in: a callback with no arguments of the minified code, under the name it imports (functions.Action).
package functions

fun interface Action {
    fun invoke()
}
