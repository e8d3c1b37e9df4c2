package actions

/**
 * Holds an action that was queued to run once: pending stays true from queueing until it runs.
 */
class ActionHolder(@JvmField val action: Action) {
    abstract class Action {
        @JvmField
        var pending = false

        abstract fun execute()
    }
}
