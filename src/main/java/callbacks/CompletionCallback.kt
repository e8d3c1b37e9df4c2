package callbacks

/**
 * Runs when a job completes. Kind 20: the captured value is the action to run, handed the job's
 * failure (null when it finished normally).
 */
class CompletionCallback(private val target: Any?, private val kind: Int) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        when (kind) {
            20 -> (target as (Throwable?) -> Unit).invoke(cause)
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
