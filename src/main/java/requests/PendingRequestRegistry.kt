package requests

import com.google.android.gms.tasks.TaskCompletionSource

/** The task sources of requests still waiting for an answer, guarded by [sourcesLock]. */
class PendingRequestRegistry {
    @JvmField
    val sourcesLock = Any()

    @JvmField
    val sources = HashSet<TaskCompletionSource<*>>()
}
