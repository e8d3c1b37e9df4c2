// Stand-in for a callback of Compose runtime, under the name the minified code imports (Compose is a
// renderer and is not rebuilt): told of each value recorded.
package support

fun interface ValueCallback {
    fun onValue(value: Any?)
}
