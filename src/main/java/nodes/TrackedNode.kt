package nodes

/**
 * A node whose state says whether it was released and whether a check of it is pending.
 */
class TrackedNode {
    class State {
        @JvmField
        var released = false

        @JvmField
        var pending = false
    }

    @JvmField
    val state = State()
}
