package pending

import com.google.android.gms.tasks.TaskCompletionSource

/** The task sources still waiting for their tasks, guarded by [lock]. */
class PendingTaskRegistry {
    @JvmField
    val lock = Any()

    @JvmField
    val pendingSources = HashSet<TaskCompletionSource<*>>()
}
