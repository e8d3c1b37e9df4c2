package imaging

/** An image session that starts its work when begun (TaskDispatcher kind 1 begins it). */
class ImageSession(private val work: Runnable) {
    @Volatile
    var started: Boolean = false
        private set

    fun begin() {
        if (started) return
        started = true
        work.run()
    }
}
