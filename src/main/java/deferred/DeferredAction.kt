package deferred

/**
 * An action put off until its queued task runs.
 */
fun interface DeferredAction {
    fun perform()
}
