/*
 * Implements one suspending function type whose behavior is picked by an integer variant fixed at
 * construction. Each secondary constructor places its arguments in fixed capture slots and sets
 * the variant, and invoke casts those slots back and runs the matching block. The blocks cover:
 * work tied to a lifecycle state, conflating channel items into launches, exclusive mutation under
 * a guard, tap gesture handling, running a recomposer with animation scaling, folding preference
 * migrations, status polling, record upload, and payload submission. For variants 1 to 4, p1 is
 * the coroutine scope; for variant 5 it is the value being migrated.
 */
package androidx.lifecycle

import accounts.Account
import android.content.SharedPreferences
import android.view.View
import cleanup.MigrationCleanup
import com.google.android.gms.internal.measurement.g5_2
import foundation.ItemTarget
import foundation.Mutation
import foundation.MutationGuard
import gestures.PressScope
import gestures.TapGestureLoop
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext
import launches.ItemLaunch
import migration.PreferencesMigration
import migration.PreferencesView
import models.Payload
import models.ResultListener
import models.UserRecord
import platform.AnimationScale
import platform.DurationScale
import platform.RecomposerObserver
import ui.PointerScope
import polling.StatusPoller
import recompose.RecomposeBlock
import request.PollRequest
import runtime.FrameClocks
import runtime.RecomposeLoop
import runtime.RecomposeRunner
import runtime.StateHolder
import scale.ScaleCollector
import sources.LinkedSource
import sources.Source
import sources.SourceOptions
import sources.SourceRepository
import sync.SyncFailure
import sync.SyncService
import sync.SyncTarget

/**
 * Several suspending blocks sharing one class; [variant] selects the block and the
 * captures hold the values each block works on.
 */
class y0_2 private constructor(
    private val variant: Int,
    private val firstCapture: Any?,
    private val secondCapture: Any?,
    private val thirdCapture: Any?,
    private val fourthCapture: Any?,
    private val fifthCapture: Any?,
    private val sixthCapture: Any?
) : suspend (Any?) -> Any? {

    /**
     * Variant 0 puts the lifecycle, target state, scope and block in the third to sixth slots,
     * which are the slots its branch of invoke reads.
     */
    constructor(
        lifecycle: Lifecycle,
        state: Lifecycle.State,
        scope: CoroutineScope,
        block: suspend CoroutineScope.() -> Unit
    ) : this(0, null, null, lifecycle, state, scope, block)

    /**
     * Variant 2 keeps the guard in the fifth slot and the block in the sixth, and leaves the first
     * four null.
     */
    constructor(guard: MutationGuard, block: suspend () -> Any?) :
        this(2, null, null, null, null, guard, block)

    /**
     * Leaves the first two slots null and takes the variant from the caller; variants 1 and 7 read
     * only slots three to six.
     */
    constructor(third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, variant: Int) :
        this(variant, null, null, third, fourth, fifth, sixth)

    /**
     * Leaves only the first slot null; variants 3 and 6 read the second slot, which this form
     * fills.
     */
    constructor(second: Any?, third: Any?, fourth: Any?, fifth: Any?, sixth: Any?, variant: Int) :
        this(variant, null, second, third, fourth, fifth, sixth)

    /**
     * Variant 5 reads the migration list from the fifth slot and appends cleanups to the list in
     * the sixth.
     */
    constructor(migrations: List<*>, cleanups: ArrayList<*>) :
        this(5, null, null, null, null, migrations, cleanups)

    /**
     * Variant 4 leaves the second slot null and keeps the duration scale reference in the first.
     */
    constructor(
        durationScale: Ref.ObjectRef<*>,
        recomposer: RecomposeRunner,
        owner: LifecycleOwner,
        observer: RecomposerObserver,
        view: View
    ) : this(4, durationScale, null, recomposer, owner, observer, view)

    /**
     * Fills all six slots with variant 8, which no case of invoke names, so it reaches the else
     * branch; any other unnamed variant would too.
     */
    constructor(
        repository: SourceRepository,
        payload: Payload,
        account: Account,
        source: Source?,
        options: SourceOptions,
        listener: ResultListener
    ) : this(8, repository, payload, account, source, options, listener)

    /**
     * A slot holding the wrong type throws ClassCastException at its cast. The result is Unit, the
     * block's value, the migrated value, the upload Result, null or the submit result, depending
     * on the branch.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Any?): Any? {
        return when (variant) {
            0 -> {
                val lifecycle = thirdCapture as Lifecycle
                // A destroyed lifecycle returns at once, so no observer is added and the block
                // never runs.
                if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    return Unit
                }
                // Both refs go to the observer built below and are read again in finally, so
                // whatever job it stores is cancelled and the observer removed however the
                // suspension ends.
                val launchedJob = Ref.ObjectRef<Job?>()
                val observer = Ref.ObjectRef<LifecycleEventObserver?>()
                try {
                    // Suspends until the lifecycle is destroyed or this coroutine is cancelled.
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val state = fourthCapture as Lifecycle.State
                        // For a target of STARTED, upTo gives ON_START and downFrom gives ON_STOP,
                        // the events that bracket the period when work may run.
                        val startWorkEvent = Lifecycle.Event.upTo(state)
                        val cancelWorkEvent = Lifecycle.Event.downFrom(state)
                        val mutex = Mutex()
                        val eventObserver = x0_2(
                            startWorkEvent,
                            launchedJob,
                            fifthCapture as CoroutineScope,
                            cancelWorkEvent,
                            continuation,
                            mutex,
                            sixthCapture as suspend CoroutineScope.() -> Unit
                        )
                        // The observer is stored before registration so the finally block can find
                        // it for removal.
                        observer.element = eventObserver
                        lifecycle.addObserver(eventObserver)
                    }
                } finally {
                    launchedJob.element?.cancel(null)
                    val registered = observer.element
                    if (registered != null) {
                        lifecycle.removeObserver(registered)
                    }
                }
                Unit
            }

            1 -> {
                val scope = p1 as CoroutineScope
                val channel = thirdCapture as Channel<Any?>
                // Each pass takes at most one extra waiting element. With A, B and C queued, the
                // first pass launches B, skipping A, and the second pass launches C.
                for (item in channel) {
                    // Prefer the newest element already waiting in the channel.
                    val latest = channel.tryReceive().getOrNull() ?: item
                    // Each chosen item gets its own child coroutine in scope, and earlier launches
                    // are not cancelled here.
                    scope.launch(
                        block = ItemLaunch(
                            latest,
                            fourthCapture as ItemTarget,
                            fifthCapture as StateHolder,
                            sixthCapture as StateHolder
                        )
                    )
                }
                Unit
            }

            2 -> {
                val guard = fifthCapture as MutationGuard
                // The `!!` throws if the scope has no Job; this job is the one a later claimant
                // cancels.
                val job = (p1 as CoroutineScope).coroutineContext[Job]!!
                val mutation = Mutation(job)
                val currentMutation = guard.currentMutation
                // The claim loop swaps this mutation into the guard's slot. If the compare-and-set
                // fails while the slot still holds previous, it retries. If another claimant
                // changed the slot, the outer loop re-reads it.
                claim@ while (true) {
                    val previous = currentMutation.get()
                    // Both mutations run at the same priority, so this never throws.
                    if (previous != null && 1 - 1 < 0) {
                        throw CancellationException("Current mutation had a higher priority")
                    }
                    do {
                        if (currentMutation.compareAndSet(previous, mutation)) {
                            if (previous != null) {
                                // Cancelling the displaced holder's job is how a newer mutation
                                // interrupts an older one.
                                previous.job.cancel(z_2("Mutation interrupted", 1))
                            }
                            break@claim
                        }
                    } while (currentMutation.get() === previous)
                }
                val mutex = guard.mutex
                // The block runs only while holding the guard's mutex, so it waits until the
                // previous holder leaves its locked section.
                mutex.lock()
                try {
                    try {
                        (sixthCapture as suspend () -> Any?).invoke()
                    } finally {
                        // The slot is cleared only if it still holds this mutation, so a newer
                        // claimant that already replaced it keeps its place.
                        while (!currentMutation.compareAndSet(mutation, null) && currentMutation.get() === mutation) {
                        }
                    }
                } finally {
                    mutex.unlock()
                }
            }

            3 -> {
                val pointerScope = secondCapture as PointerScope
                val pressScope = PressScope(pointerScope)
                // The slot order decides which handler fills which parameter, so the capture order
                // used when building this variant matters.
                val gestureLoop = TapGestureLoop(
                    p1 as CoroutineScope,
                    thirdCapture as Function3<*, *, *, *>,
                    fourthCapture as Function1<*, *>,
                    fifthCapture as Function1<*, *>,
                    sixthCapture as Function1<*, *>,
                    pressScope
                )
                g5_2.i(pointerScope, gestureLoop)
                Unit
            }

            4 -> {
                val observer = fifthCapture as RecomposerObserver
                val owner = fourthCapture as LifecycleOwner
                val scope = p1 as CoroutineScope
                var scaleJob: Job? = null
                try {
                    // When the reference holds no duration scale, no collector is launched, and
                    // the finally block has nothing to cancel.
                    val durationScale = (firstCapture as Ref.ObjectRef<DurationScale?>).element
                    if (durationScale != null) {
                        val scaleFlow = AnimationScale.scaleFlowOf(
                            (sixthCapture as View).context.applicationContext
                        )
                        val scale = scaleFlow.value
                        // The factor is seeded from the flow's current value before collecting, so
                        // it is already correct before the first change arrives.
                        durationScale.scaleFactor.update(scale)
                        scaleJob = scope.launch(block = ScaleCollector(scaleFlow, durationScale, 19))
                    } else {
                        scaleJob = null
                    }
                    val recomposer = thirdCapture as RecomposeRunner
                    val loop = RecomposeLoop(recomposer)
                    val frameClock = FrameClocks.frameClockOf(coroutineContext)
                    // The recomposer's block runs in its effect context. The finally block then
                    // stops the scale collector and detaches the observer, whether the block
                    // completes or is cancelled.
                    withContext(recomposer.effectContext, RecomposeBlock(recomposer, loop, frameClock, 15))
                } finally {
                    scaleJob?.cancel(null)
                    owner.lifecycle.removeObserver(observer)
                }
                Unit
            }

            5 -> {
                val cleanups = sixthCapture as ArrayList<Any?>
                var current = p1
                // Migrations are applied in list order, each one's output feeding the next one's
                // shouldMigrate check; an empty list returns p1 unchanged.
                for (migration in fifthCapture as List<PreferencesMigration>) {
                    if (migration.shouldMigrate(current)) {
                        // The cleanup is recorded before migrate runs, so it stays in the list
                        // even if migrate throws.
                        cleanups.add(MigrationCleanup(migration, 2))
                        val preferences: SharedPreferences = migration.preferences.value
                        current = migration.migrate.run(PreferencesView(preferences, migration.keys), current)
                    }
                }
                current
            }

            6 -> {
                val lastRequestTime = sixthCapture as Ref.LongRef
                val request = fifthCapture as PollRequest
                val id = fourthCapture as String
                val poller = thirdCapture as StatusPoller
                val latestResult = secondCapture as Ref.ObjectRef<Result<Any?>>
                // The first fetch happens at once. The shared ref lets the caller read the latest
                // result, even after cancellation.
                latestResult.element = poller.fetch(id, request, StatusPoller.trackedStates)
                // Poll again at most once per second while the result is still pending.
                while (StatusPoller.isPending(latestResult.element)) {
                    // If the last request was 300 ms ago, this waits 700 ms. If 1000 ms or more
                    // have passed, the delay is zero or negative and returns immediately.
                    delay(1000L - (System.currentTimeMillis() - lastRequestTime.element))
                    lastRequestTime.element = System.currentTimeMillis()
                    latestResult.element = poller.fetch(id, request, StatusPoller.trackedStates)
                }
                Unit
            }

            7 -> {
                // A record without a key returns null and nothing is uploaded.
                val key = (thirdCapture as UserRecord).key ?: return null
                val service = fourthCapture as SyncService
                val target = fifthCapture as SyncTarget
                val failures = sixthCapture as ArrayList<Any?>
                val result = service.upload(target, key, false)
                val error = result.exceptionOrNull()
                // A failure is appended to the shared list, and the Result is still returned to
                // the caller.
                if (error != null) {
                    failures.add(SyncFailure(key, error))
                }
                result
            }

            else -> {
                val client = (firstCapture as SourceRepository).client
                val payload = secondCapture as Payload
                val account = thirdCapture as Account
                val source = fourthCapture as Source?
                val target = if (source != null) {
                    // The detail is taken only from a LinkedSource; any other source gives a
                    // target with a null detail.
                    val detail = (source as? LinkedSource)?.detail
                    SyncTarget(source.id, source.label(), detail)
                } else {
                    null
                }
                // The listener and options come from the sixth and fifth slots; a null source
                // passes a null target.
                client.submit(account, sixthCapture as ResultListener, payload, target, fifthCapture as SourceOptions)
            }
        }
    }
}
