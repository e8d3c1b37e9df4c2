// Stand-in for Compose animation's Transition, under the name the app's code imports (Compose is a
// renderer and is not rebuilt): its child transitions, its running animations and those it has yet to
// start.
package transition

class Transition {
    @JvmField
    val childTransitions: MutableList<Transition> = ArrayList()

    @JvmField
    val animations: MutableList<TransitionAnimation> = ArrayList()

    @JvmField
    val pendingAnimations: MutableList<PendingAnimation> = ArrayList()
}
