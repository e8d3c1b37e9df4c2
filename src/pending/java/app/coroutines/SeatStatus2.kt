/*
 * Wraps five suspend bodies in one class: network request, result fetch, animator-scale
 * collection, priority-guarded mutation, or snapshot-driven flow collection. The constructor that
 * was called fixes which one runs. Each constructor sets only the fields its body reads. All
 * callers then go through invoke, which passes its receiver on as a flow collector or coroutine
 * scope where the chosen body needs one.
 */
package app.coroutines

import android.content.ContentResolver
import android.content.Context
import android.database.ContentObserver
import android.net.Uri
import android.provider.Settings
import androidx.collection.MutableScatterSet
import androidx.compose.runtime.snapshots.Snapshot
import app.model.ApiRequest
import app.model.RequestOption
import app.mutation.ActiveMutation
import app.mutation.MutationGuard
import app.priority.MutationPriority
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.sync.withLock

/**
 * Holds one of several suspend bodies; the constructor used decides which one [invoke] runs.
 */
class SeatStatus2 {

    /**
     * Set to 0–4 by the constructors. Fields belonging to other kinds stay uninitialized, so
     * reading them throws UninitializedPropertyAccessException.
     */
    private val kind: Int

    private lateinit var repository: ApiRepository
    private lateinit var first: String
    private lateinit var second: String
    private lateinit var third: String
    private lateinit var fourth: String
    private lateinit var fifth: String
    private lateinit var option: RequestOption
    private lateinit var items: List<*>

    private lateinit var contentResolver: ContentResolver
    private lateinit var uri: Uri
    private lateinit var observer: ContentObserver
    private lateinit var changes: ReceiveChannel<*>
    private lateinit var context: Context

    private lateinit var priority: MutationPriority
    private lateinit var mutationGuard: MutationGuard
    private lateinit var mutationBlock: suspend () -> Any?

    private lateinit var block: () -> Any?

    constructor(
        repository: ApiRepository,
        first: String,
        second: String,
        third: String,
        fourth: String,
        fifth: String,
        option: RequestOption
    ) {
        kind = 0
        this.repository = repository
        this.first = first
        this.second = second
        this.third = third
        this.fourth = fourth
        this.fifth = fifth
        this.option = option
    }

    constructor(
        repository: ApiRepository,
        first: String,
        second: String,
        third: String,
        items: List<*>,
        fourth: String
    ) {
        kind = 1
        this.repository = repository
        this.first = first
        this.second = second
        this.third = third
        this.items = items
        this.fourth = fourth
    }

    constructor(
        contentResolver: ContentResolver,
        uri: Uri,
        observer: ContentObserver,
        changes: ReceiveChannel<*>,
        context: Context
    ) {
        kind = 2
        this.contentResolver = contentResolver
        this.uri = uri
        this.observer = observer
        this.changes = changes
        this.context = context
    }

    constructor(priority: MutationPriority, mutationGuard: MutationGuard, mutationBlock: suspend () -> Any?) {
        kind = 3
        this.priority = priority
        this.mutationGuard = mutationGuard
        this.mutationBlock = mutationBlock
    }

    constructor(block: () -> Any?) {
        kind = 4
        this.block = block
    }

    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke(receiver: Any?): Any? = when (kind) {
        0 -> sendRequest()
        1 -> fetchResult()
        2 -> collectAnimatorScale(receiver as FlowCollector<Float>)
        3 -> mutate(receiver as CoroutineScope)
        else -> collectSnapshots(receiver as FlowCollector<Any?>)
    }

    private suspend fun sendRequest(): Any? {
        val api = repository.api
        val locale = repository.locale
        val accountId = repository.account.id
        // Arguments are positional. The locale sits after the five strings and the account id
        // ninth, while the four unused slots are null.
        val request = ApiRequest(
            first, second, third, fourth, fifth, locale,
            null, null, accountId, option, null, null
        )
        return api.send(request, repository.requestContext())
    }

    /**
     * Returns a Result instead of throwing. A null from fetch becomes a failure carrying
     * IllegalArgumentException from requireNotNull.
     */
    private suspend fun fetchResult(): Any? = runCatching {
        val api = repository.api
        val accountId = repository.account.id
        val requestContext = repository.requestContext()
        requireNotNull(api.fetch(first, second, accountId, third, false, requestContext, fourth))
    }

    // Emits the current animator duration scale each time the observed setting changes.
    private suspend fun collectAnimatorScale(collector: FlowCollector<Float>): Any? {
        // Registration happens before the loop, and the finally block unregisters the observer
        // whether the channel closes or the collector throws or is cancelled.
        contentResolver.registerContentObserver(uri, false, observer)
        try {
            // Elements of changes are used only as triggers. Each one causes a fresh read of the
            // setting, which falls back to 1.0 when absent.
            for (ignored in changes) {
                val scale = Settings.Global.getFloat(context.contentResolver, "animator_duration_scale", 1.0f)
                collector.emit(scale)
            }
        } finally {
            contentResolver.unregisterContentObserver(observer)
        }
        return Unit
    }

    // Cancels a running mutation of lower or equal priority, then runs the block under the guard's lock.
    private suspend fun mutate(scope: CoroutineScope): Any? {
        // Requires the scope's context to contain a Job; otherwise the !! throws
        // NullPointerException.
        val mutation = ActiveMutation(priority, scope.coroutineContext[Job]!!)
        val current = mutationGuard.current
        // Compare-and-set loop that retries if another caller replaced current between get and
        // compareAndSet. For example, an incoming priority below the running one throws. An equal
        // or higher priority installs itself and cancels the previous job.
        while (true) {
            val previous = current.get()
            if (previous != null && mutation.priority < previous.priority) {
                throw CancellationException("Current mutation had a higher priority")
            }
            if (current.compareAndSet(previous, mutation)) {
                previous?.job?.cancel()
                break
            }
        }
        // The mutex serializes bodies. A cancelled predecessor may still hold the lock until it
        // finishes, so the new block waits for it.
        return mutationGuard.mutex.withLock {
            try {
                mutationBlock()
            } finally {
                // Clears current only if it still holds this mutation, so a newer mutation that
                // already replaced it is left in place.
                current.compareAndSet(mutation, null)
            }
        }
    }

    // Re-evaluates the block whenever an applied snapshot changes a state object it read,
    // emitting each value that differs from the previous one.
    private suspend fun collectSnapshots(collector: FlowCollector<Any?>): Nothing {
        val readSet = MutableScatterSet<Any>()
        val readObserver: (Any) -> Unit = { readSet.add(it) }
        // Unlimited capacity means trySend from the apply observer never fails for lack of room.
        val appliedChanges = Channel<Set<Any>>(Channel.UNLIMITED)
        val observerHandle = Snapshot.registerApplyObserver { changed, _ ->
            appliedChanges.trySend(changed)
        }
        try {
            // The first evaluation runs in a read-only snapshot so readObserver records every
            // state object the block reads.
            var lastValue = Snapshot.takeSnapshot(readObserver).run {
                try {
                    enter(block)
                } finally {
                    dispose()
                }
            }
            collector.emit(lastValue)
            while (true) {
                var found = false
                // Suspends for one applied batch, then drains all others already queued. Several
                // applies therefore cause at most one re-evaluation.
                var changed = appliedChanges.receive()
                while (true) {
                    found = found || readSet.any { changed.contains(it) }
                    changed = appliedChanges.tryReceive().getOrNull() ?: break
                }
                if (found) {
                    // Cleared before re-running, so only reads from the latest evaluation decide
                    // future re-runs.
                    readSet.clear()
                    val newValue = Snapshot.takeSnapshot(readObserver).run {
                        try {
                            enter(block)
                        } finally {
                            dispose()
                        }
                    }
                    // Compared with equals, so a re-evaluation yielding an equal value emits
                    // nothing.
                    if (newValue != lastValue) {
                        lastValue = newValue
                        collector.emit(newValue)
                    }
                }
            }
        } finally {
            // The loop never returns normally. Cancellation or a collector exception is the only
            // exit, and the apply observer is removed here.
            observerHandle.dispose()
        }
    }
}
