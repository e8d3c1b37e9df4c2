package ja

import android.content.SharedPreferences
import app.core.ComponentHolder
import java.util.ArrayDeque

/**
 * Work handed to an executor. Kind 13: writes the topic operation queue of [owner] (a ComponentHolder
 * of type 13) to its preferences, the items joined by its separator.
 */
class TopicQueueWriteTask(private val owner: Any?, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            13 -> {
                val topicQueue = owner as ComponentHolder
                val queue = topicQueue.queue as ArrayDeque<*>
                val serialized = StringBuilder()
                synchronized(queue) {
                    for (item in queue) {
                        serialized.append(item).append(topicQueue.buffer as String)
                    }
                }
                (topicQueue.source as SharedPreferences).edit()
                    .putString(topicQueue.key as String?, serialized.toString())
                    .commit()
            }
            else -> throw IllegalArgumentException("No work of kind $kind")
        }
    }
}
