// Stand-in for a class of Compose (a renderer, not on the class path; nothing here lays out or draws)'s animation core (an animation of known length), under the name the
// app's code names. It holds only the members app.viewmodels.LayoutUtilsKt uses.
package animationcore

interface TimedAnimation {
    /** How long the animation runs, in nanoseconds. */
    fun durationNanos(): Long
}
