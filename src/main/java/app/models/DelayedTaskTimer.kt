package app.models

import java.util.Timer
import java.util.TimerTask

/**
 * A timer that may be cancelled and used again: cancel drops the running timer and its tasks,
 * and the next schedule starts a new one.
 */
class DelayedTaskTimer(val kind: Int, private val isDaemon: Boolean) {
    private var timer: Timer? = null

    fun schedule(task: TimerTask, delay: Long) {
        val current = timer ?: Timer(isDaemon).also { timer = it }
        current.schedule(task, delay)
    }

    fun cancel() {
        timer?.cancel()
        timer = null
    }
}
