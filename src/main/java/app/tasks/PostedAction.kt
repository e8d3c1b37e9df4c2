package app.tasks

/**
 * Runnable posted to an activity's main looper; kinds 14 and 15 run [second], an action on the
 * activity held in [first].
 */
class PostedAction(
    @JvmField val kind: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {
    override fun run() {
        @Suppress("UNCHECKED_CAST")
        (second as () -> Unit).invoke()
    }
}
