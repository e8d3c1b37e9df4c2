// Stand-in for a minified class of the Compose foundation library (a scroll state), under the name
// the app's code names (Compose is not on the class path). It holds only the members
// app.paymentsheet.ActionCoroutine uses.
package app.user

/** A scroll state: [position] is how far, in pixels, the content is scrolled. */
class ViewBindings(initial: Int = 0) {
    val position = Position(initial)

    class Position(@JvmField var value: Int) {
        fun current(): Int = value
    }
}
