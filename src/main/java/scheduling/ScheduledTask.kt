package scheduling

/**
 * A task that is scheduled only to be cancelled, so that purging the executor has cancelled
 * entries to remove; it does nothing if it ever runs.
 */
class ScheduledTask : Runnable {
    override fun run() {
    }
}
