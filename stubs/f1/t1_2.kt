// Stand-in for a minified class of Compose's animation, under the name the app's code names (Compose is a
// renderer and not on the class path; nothing here animates or draws). It holds only the members
// app.signup.ui.UiHelpers uses.
package f1

/**
 * A transition between states of type S: [a] its current state, [d] its target. With no frames here to
 * animate across, a transition settles at once, so both hold the latest target.
 */
class t1_2<S>(initial: S, @JvmField val label: String?) {
    /** The state a transition is in: [z] reads it. */
    class Current(@JvmField var state: Any?) {
        fun z(): Any? = state
    }

    /** The state a transition heads for: [getValue] reads it. */
    class Target(@JvmField var state: Any?) {
        fun getValue(): Any? = state
    }

    @JvmField
    val a = Current(initial)

    @JvmField
    val d = Target(initial)

    /** The segment the transition is on: from its current state to its target. */
    fun f(): Pair<Any?, Any?> = Pair(a.z(), d.getValue())

    /** Sets the state the transition heads for (app.billboard3.ContinuationTask). */
    fun q(target: Any?) {
        d.state = target
    }

    /** The play time of the transition in nanoseconds. */
    @JvmField
    var playTimeNanos: Long = 0L

    /** Seeks the transition to [playTimeNanos]; at the start it still shows the current state. */
    fun o(playTimeNanos: Long) {
        this.playTimeNanos = playTimeNanos
    }
}
