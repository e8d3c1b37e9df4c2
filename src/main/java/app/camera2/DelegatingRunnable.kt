package app.camera2

/** Runs [delegate]; when told it finished, passes itself on to [onFinished]. */
class DelegatingRunnable(
    private val delegate: Runnable,
    private val onFinished: (DelegatingRunnable) -> Unit
) : Runnable {
    override fun run() {
        delegate.run()
    }

    fun notifyFinished(task: DelegatingRunnable) {
        onFinished(task)
    }
}
