// Stand-in for Compose's Remeasurement, under the name the app's code imports (Compose is a renderer and is not
// rebuilt): asks for a new measure.
package lazylist

fun interface Remeasurable {
    fun requestRemeasure()
}
