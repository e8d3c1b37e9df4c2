/*
 * Runs one short action per call to run(), chosen by the integer mode and applied to target.
 * target is cast to whatever type that mode expects, so each mode needs the right target type.
 * Both fields are fixed at construction, so an instance repeats the same action every time it
 * runs. The two specialised constructors fix modes 14 and 18, and the general constructor takes
 * any pair. Mode 21 is the largest branch: it rebuilds an interrupted Sentry replay segment from
 * files on disk and may capture it before reporting the outcome to the integration's C method.
 */
package app.dispatch5

import actions.ActionHolder
import android.os.Bundle
import android.os.SystemClock
import android.os.Trace
import android.util.Log
import android.view.View
import androidx.compose.ui.platform.AndroidComposeView
import androidx.core.app.FrameMetricsAggregator
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ViewModelProvider
import app.ui.views.BaseActivity
import app.capture.internal.TypedDispatcher
import io.sentry.transport.ICurrentDateProvider as TimeSource
import com.cytatro.R
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.google.android.material.textfield.TextInputLayout
import com.journeyapps.barcodescanner.BarcodeView
import control.NodeHolder
import control.StreamController
import control.Updater
import deferred.DeferredAction
import frame.OutOfFrameAction
import holders.ConnectionHolder
import app.tutorial.TutorialViewProvider as TutorialHost
import io.sentry.android.core.SystemEventsBreadcrumbsIntegration
import io.sentry.android.replay.ReplayIntegration
import io.sentry.SentryLevel
import io.sentry.SentryReplayEvent
import io.sentry.DateUtils
import io.sentry.ReplayRecording
import io.sentry.cache.PersistingScopeObserver
import io.sentry.protocol.SentryId
import io.sentry.util.HintUtils
import io.sentry.android.core.q
import app.billing.replaceFragment
import nodes.TrackedNode
import app.user.PreferencesStore
import app.core.ViewModelStoreHolder
import refs.MutableRef
import scanner.ScannerViews
import scheduling.ScheduledTask
import app.cinema.ui.BillboardByZoneFragment
import app.cinema.ui.CheckoutFragment
import app.cinema.ui.SplashPresenter
import semantics.SemanticsChecker
import sorting.ReplayComparator
import source.TaskSource
import sources.DefaultTaskSource
import sa.Tutorial as TutorialStep
import app.ui.util.TransitionType
import app.models.TutorialAreaKind as TutorialStepType
import app.tutorial.BaseTutorialFragment
import app.viewmodel2.CardDetailViewModel
import viewutil.ViewVisibility
import worker.Delivery
import worker.Worker
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.io.StringReader
import java.lang.reflect.Field
import java.util.Date
import java.util.LinkedList
import java.util.concurrent.RejectedExecutionException
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/**
 * Runs one of several small tasks, selected by [mode], against [target].
 */
class TaskDispatcher : Runnable {
    /**
     * Values 0 to 28 each have their own branch, and any other value, negative ones included,
     * reaches the semantics-check else branch.
     */
    val mode: Int
    /**
     * Cast in run() to the type the mode needs; a wrong type fails there with ClassCastException,
     * and only mode 18 accepts a null target.
     */
    val target: Any?

    constructor(watchdog: io.sentry.android.core.a_2, timeSource: TimeSource) {
        target = watchdog
        // Pins this instance to the mode 14 branch, which casts target back to the watchdog type
        // given here.
        mode = 14
    }

    constructor(owner: io.sentry.android.core.AppLifecycleIntegration, observer: io.sentry.android.core.c0_2?) {
        // May be null; mode 18 checks for null before touching the lifecycle.
        target = observer
        mode = 18
    }

    /**
     * The caller must pair mode with a target of the type that mode's branch casts to, because
     * nothing is checked until run().
     */
    constructor(target: Any?, mode: Int) {
        this.target = target
        this.mode = mode
    }

    /**
     * Most branches let exceptions reach the caller; only modes 13, 22 and 24 and the parsing
     * steps in mode 21 catch specific failures.
     */
    override fun run() {
        when (mode) {
            // The !! throws if the layout has no edit text attached.
            0 -> (target as TextInputLayout).editText!!.requestLayout()
            // The TypedDispatcher's own target must be a BarcodeView, or the inner cast fails.
            1 -> ScannerViews.update((target as TypedDispatcher).target as BarcodeView)
            2 -> {
                val t = target as Runnable
                // Android priorities run the other way, so -3 is above default. It is set on the
                // calling thread and stays in force after the wrapped runnable returns.
                android.os.Process.setThreadPriority(-3)
                t.run()
            }
            3 -> {
                (target as Updater).update()
            }
            4 -> {
                val holder = target as ViewModelStoreHolder
                val source = holder.source as TaskSource
                // The controller gets the holder and mode 4 and is posted through the holder's
                // source, which must be a DefaultTaskSource.
                val controller = StreamController(holder, 4)
                (source as DefaultTaskSource).post(controller)
            }
            5 -> {
                val action = (target as ActionHolder).action
                // Clearing the flag before execute() means a pending state set again during
                // execute() is kept rather than overwritten afterwards.
                action.pending = false
                action.execute()
            }
            6 -> {
                Worker.process(target as Worker)
            }
            7 -> {
                val delivery = target as Delivery
                // Resumes the stored continuation with the payload as a successful Result.
                delivery.callback.resumeWith(Result.success(delivery.payload))
            }
            8 -> {
                // Shows the zone billboard tutorial unless it was already seen
                val frag = target as BillboardByZoneFragment
                val prefs = PreferencesStore.preferences
                // The tutorial is skipped only when the flag is stored as true; if no preferences
                // are available yet, the tutorial is shown.
                if (prefs != null && prefs.getBoolean("v5.0-ZoneBillboardTutorial", false)) {
                    return
                }
                // When this is null nothing happens; otherwise the same object must also be a
                // BaseActivity and a BillboardByZoneActivity for the casts below.
                val host = frag.b as TutorialHost?
                if (host != null) {
                    val activity = host as BaseActivity
                    val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
                    val modelClass = CardDetailViewModel::class
                    // qualifiedName is null for local and anonymous classes, hence the same error
                    // ViewModelProvider itself raises.
                    val qualifiedName = modelClass.qualifiedName
                        ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
                    // The key has the same form ViewModelProvider.get(Class) uses by default, so
                    // this returns the activity-scoped CardDetailViewModel other callers already
                    // share.
                    val card = (provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:$qualifiedName", modelClass.java) as CardDetailViewModel).card
                    val selectZone = TutorialStep(TutorialStepType.SELECT_ZONE, host)
                    // Only the first step gets bottom = 100.
                    selectZone.bottom = 100
                    val navigation = TutorialStep(TutorialStepType.NAVIGATION, host)
                    // Publishes the three steps in display order: select zone, navigation, then
                    // filter.
                    card.value = listOf(selectZone, navigation, TutorialStep(TutorialStepType.FILTER, host))
                    val fragmentManager = (host as BillboardByZoneActivity).supportFragmentManager
                    val tutorial = BaseTutorialFragment()
                    val bundle = Bundle()
                    // The tutorial fragment receives its type through this argument.
                    bundle.putString("com.cytatro.cytatro.views.fragments.tutorial.TUTORIAL_TYPE", "BILLBOARD_BY_ZONE")
                    tutorial.arguments = bundle
                    // Shows the tutorial in the activity's container with a right-to-left
                    // transition.
                    replaceFragment(
                        fragmentManager, tutorial, R.id.container_activity_billboard_by_zone,
                        TransitionType.RIGHT_TO_LEFT
                    )
                }
            }
            9 -> {
                (target as CheckoutFragment).tickTimer()
            }
            10 -> {
                (target as SplashPresenter).routeFromIntent()
            }
            11 -> {
                (target as DeferredAction).perform()
            }
            12 -> {
                val d = target as File
                // listFiles() returns null when the path is not a readable directory, and then
                // nothing is done.
                d.listFiles()?.forEach {
                    // Files modified more than five minutes (300,000 ms) before io.sentry.f4_2.f
                    // go to c_2.u. For example, with f at 1,000,000 the cutoff is 700,000, so a
                    // file stamped 650,000 goes and one stamped 750,000 stays.
                    if (it.lastModified() < io.sentry.f4_2.f - TimeUnit.MINUTES.toMillis(5)) {
                        com.bumptech.glide.c_2.u(it)
                    }
                }
            }
            13 -> {
                // Fills the queue with cancelled tasks, then purges them
                val holder = target as ViewModelStoreHolder
                val executor = holder.executor as ScheduledThreadPoolExecutor
                try {
                    // 0..39 is inclusive, so 40 tasks are scheduled a year ahead and each is
                    // cancelled at once.
                    for (i in 0..39) {
                        val future = executor.schedule(holder.task as ScheduledTask, 365L, TimeUnit.DAYS)
                        future.cancel(true)
                    }
                    // Cancelled tasks stay in the executor's queue until purge() removes them.
                    executor.purge()
                } catch (re: RejectedExecutionException) {
                }
            }
            14 -> {
                val watchdog = target as io.sentry.android.core.a_2
                // uptimeMillis does not count time the device spends in deep sleep.
                watchdog.Y = SystemClock.uptimeMillis()
                watchdog.Z.set(false)
            }
            15 -> {
                // The aggregator is reached through the holder's lazy evaluator and must be a
                // FrameMetricsAggregator.
                val evaluator = (target as ConnectionHolder).lazyAggregator as io.sentry.util.LazyEvaluator<*>
                (evaluator.getValue() as FrameMetricsAggregator).stop()
            }
            16 -> {
                (target as io.sentry.android.core.i_2).h(true)
            }
            17 -> {
                (target as io.sentry.android.core.r_2).a(null, true)
            }
            18 -> {
                val observer = target as io.sentry.android.core.c0_2?
                if (observer != null) {
                    // LifecycleRegistry requires observer changes on the main thread, so this mode
                    // must run there.
                    ProcessLifecycleOwner.get().lifecycle.removeObserver(observer)
                }
            }
            19 -> {
                (target as SystemEventsBreadcrumbsIntegration).q()
            }
            20 -> {
                (target as io.sentry.internal.modules.IModulesLoader).getOrLoadModules()
            }
            21 -> {
                // Restores an interrupted replay segment from disk, if any
                val replay = target as ReplayIntegration
                // Without a persisting scope observer, nothing is restored and execution falls
                // through to C("") at the end.
                val cache = replay.options.findPersistingScopeObserver()
                if (cache != null) {
                    // The replay id stored by the previous run; a missing value also ends at
                    // C("").
                    val storedId = PersistingScopeObserver.read(replay.options, "replay.json", String::class.java)
                    if (storedId != null) {
                        val replayId = SentryId(storedId)
                        // An id equal to SentryId.EMPTY_ID is handled like a missing one.
                        if (replayId == SentryId.EMPTY_ID) {
                            replay.C("")
                            return
                        }
                        val options = replay.options
                        val replayDir: File?
                        if (!options.cacheDirPath.isNullOrEmpty()) {
                            replayDir = File(options.cacheDirPath!!, "replay_$replayId")
                            replayDir.mkdirs()
                        } else {
                            options.logger.log(SentryLevel.WARNING, "SentryOptions.cacheDirPath is not set, session replay is no-op")
                            replayDir = null
                        }

                        // This marker holds the interrupted segment's settings as key=value lines;
                        // without it the directory is handed to c_2.u.
                        val ongoingSegment = File(replayDir, ".ongoing_segment")
                        val segment: io.sentry.android.replay.f_2?
                        if (!ongoingSegment.exists()) {
                            options.logger.log(SentryLevel.DEBUG, "No ongoing segment found for replay: %s", replayId)
                            com.bumptech.glide.c_2.u(replayDir)
                            segment = null
                        } else {
                            val props = LinkedHashMap<String, String>()
                            // Each line is split at its first '=' only, so a value may itself
                            // contain '='. For example, "replay.recording={"a":"b=c"}" keeps
                            // everything after the first '='. The use block closes the reader.
                            BufferedReader(InputStreamReader(FileInputStream(ongoingSegment), Charsets.UTF_8), 8192).use { reader ->
                                reader.lineSequence().forEach { line ->
                                    val parts = line.split("=", limit = 2)
                                    props[parts[0]] = parts[1]
                                }
                            }

                            // toIntOrNull gives null for a missing or non-numeric value, which
                            // fails the check below.
                            val height = props["config.height"]?.toIntOrNull()
                            val width = props["config.width"]?.toIntOrNull()
                            val frameRate = props["config.frame-rate"]?.toIntOrNull()
                            val bitRate = props["config.bit-rate"]?.toIntOrNull()
                            val segmentId = props["segment.id"]?.toIntOrNull()

                            // An unparseable timestamp becomes null instead of throwing.
                            var segmentTimestamp: Date? = try {
                                DateUtils.getDateTime(props["segment.timestamp"].orEmpty())
                            } catch (ex: Throwable) {
                                null
                            }
                            // An empty or unknown type name makes valueOf throw, which is turned
                            // into null here.
                            val replayType = try {
                                SentryReplayEvent.ReplayType.valueOf(props["replay.type"].orEmpty())
                            } catch (ex: Throwable) {
                                null
                            }

                            // Every value must be present, and a segment id of -1 is rejected; if
                            // any check fails, the replay is dropped through the else branch.
                            if (height != null && width != null && frameRate != null && bitRate != null && segmentId != null &&
                                segmentId != -1 && segmentTimestamp != null && replayType != null
                            ) {
                                // Both scale factors are 1.0.
                                val recorderConfig = io.sentry.android.replay.s_2(width, height, 1.0f, 1.0f, frameRate, bitRate)
                                val replayCache = io.sentry.android.replay.i_2(options, replayId)
                                val frames = replayCache.Z
                                replayCache.k()?.listFiles(io.sentry.u_2(replayCache, 1))
                                // With no frames found, the directory is handed to c_2.u and no
                                // segment is built.
                                if (frames.isEmpty()) {
                                    options.logger.log(SentryLevel.DEBUG, "No frames found for replay: %s, deleting the replay", replayId)
                                    com.bumptech.glide.c_2.u(replayDir)
                                    segment = null
                                } else {
                                    if (frames.size > 1) {
                                        // Frames are sorted with ReplayComparator(4), and only
                                        // when there are at least two.
                                        frames.sortWith(ReplayComparator(4))
                                    }

                                    val sessionType = SentryReplayEvent.ReplayType.SESSION
                                    // Session replays continue from the stored segment id. Other
                                    // types restart at 0 and take their start time from the first
                                    // frame's b value.
                                    val currentSegment = if (replayType == sessionType) segmentId else 0
                                    if (replayType != sessionType) {
                                        segmentTimestamp = DateUtils.getDateTime((frames.first() as io.sentry.android.replay.j_2).b)!!
                                    }
                                    // Duration is the last frame's b minus the start, plus one
                                    // frame interval. Example: at 10 fps the interval is 1000/10 =
                                    // 100 ms, so a start of 5,000 and a last frame at 7,000 give
                                    // 2,100 ms.
                                    val duration = (frames.last() as io.sentry.android.replay.j_2).b - segmentTimestamp.time + 1000 / frameRate
                                    val recording = props["replay.recording"]
                                    // The stored recording's payload is copied into a new list; a
                                    // missing recording or payload yields an empty list.
                                    val events: List<*> = if (recording != null) {
                                        val parsed = options.serializer.deserialize(StringReader(recording), ReplayRecording::class.java)
                                        (if (parsed?.payload != null) LinkedList(parsed.payload!!) else null) ?: emptyList<Any?>()
                                    } else {
                                        emptyList<Any?>()
                                    }
                                    val screenAtStart = props["replay.screen-at-start"]

                                    // The recorded events are passed in the order set by
                                    // ReplayComparator(5).
                                    segment = io.sentry.android.replay.f_2(
                                        recorderConfig, replayCache, segmentTimestamp, currentSegment, duration,
                                        replayType, screenAtStart, events.sortedWith(ReplayComparator(5))
                                    )
                                }
                            } else {
                                options.logger.log(SentryLevel.DEBUG, "Incorrect segment values found for replay: %s, deleting the replay", replayId)
                                com.bumptech.glide.c_2.u(replayDir)
                                segment = null
                            }
                        }

                        // Every path that could not rebuild a segment ends here with C("").
                        if (segment == null) {
                            replay.C("")
                            return
                        }

                        // A breadcrumbs value that is not a List becomes null through as?.
                        val breadcrumbs = PersistingScopeObserver.read(replay.options, "breadcrumbs.json", List::class.java) as? List<*>
                        val scopes = replay.e
                        val strategy = io.sentry.android.replay.capture.h_2.a(
                            scopes, replay.options, segment.e, segment.c, replayId, segment.d,
                            segment.a.b, segment.a.a, segment.f, segment.b, segment.a.e, segment.a.f,
                            segment.g, breadcrumbs, LinkedList(segment.h)
                        )
                        // A replay is captured only when the strategy is an i_2 and scopes are
                        // available; otherwise the segment is still counted as restored.
                        if (strategy is io.sentry.android.replay.capture.i_2) {
                            val hint = HintUtils.createWithTypeCheckHint(io.sentry.android.replay.k())
                            val currentScopes = replay.e
                            if (currentScopes != null) {
                                hint.replayRecording = strategy.b
                                currentScopes.captureReplay(strategy.a, hint)
                            }
                        }

                        // C receives the stored id whenever a segment was rebuilt, whether or not
                        // a replay was actually captured.
                        replay.C(storedId)
                        return
                    }
                }
                replay.C("")
            }
            22 -> {
                // Swaps the window manager's view list for the spy's tracking list
                val spy = target as io.sentry.android.replay.p_2

                // The swap is attempted only while spy.a is false.
                if (!spy.a.get()) {
                    // Any exception inside is logged under the WindowManagerSpy tag rather than
                    // rethrown.
                    runCatching {
                        // If either the window manager or the reflected field is unavailable, the
                        // block exits quietly without any error.
                        val windowManager = io.sentry.android.replay.v_2.b.value ?: return@runCatching
                        val field = io.sentry.android.replay.v_2.c.value as Field? ?: return@runCatching

                        val activeRoots = field.get(windowManager) as ArrayList<View>

                        // The window manager's current root views are copied into spy.d inside a
                        // use block on spy.b.a().
                        spy.b.a().use { spy.d.addAll(activeRoots) }
                        // After this, the window manager's field refers to spy.d instead of its
                        // own list.
                        field.set(windowManager, spy.d)
                    }.onFailure { error ->
                        Log.w("WindowManagerSpy", error)
                    }
                }
            }
            23 -> {
                val screenshot = target as io.sentry.android.replay.screenshot.g_2
                // The check outside the lock skips locking when g is already recycled; the second
                // check inside the lock covers another thread recycling it in between.
                if (!screenshot.g.isRecycled) {
                    synchronized(screenshot.g) {
                        if (!screenshot.g.isRecycled) {
                            screenshot.g.recycle()
                        }
                    }
                }
                // f is recycled without taking any lock.
                if (!screenshot.f.value.isRecycled) screenshot.f.value.recycle()
            }
            24 -> {
                val observer = target as io.sentry.cache.f_2
                // An IOException while clearing is logged at ERROR level and not rethrown.
                try {
                    (observer.b.value as io.sentry.cache.tape.e_2).clear()
                } catch (e: IOException) {
                    observer.a.logger.log(SentryLevel.ERROR, "Failed to clear breadcrumbs from file queue", e)
                }
            }
            25 -> {
                val logs = target as io.sentry.logger.c_2
                // The close call waits up to the options' shutdownTimeoutMillis.
                logs.d.close(logs.a.shutdownTimeoutMillis)
            }
            26 -> {
                // Nothing happens once the ref no longer holds a node.
                val node = ((target as NodeHolder).ref as MutableRef).value as TrackedNode?
                if (node != null) {
                    val state = node.state
                    ViewVisibility.verify()
                    // verify() runs first in every case. pending is then set only for a node that
                    // is neither released nor already pending.
                    if (!state.released && !state.pending) {
                        state.pending = true
                    }
                }
            }
            27 -> {
                val view = target as AndroidComposeView

                // The flag is cleared before the check, so it stays cleared even if the exception
                // below is thrown.
                view.H1 = false

                val lastEvent = view.z1!!

                // 10 is MotionEvent.ACTION_HOVER_EXIT; any other stored event is treated as an
                // error.
                if (lastEvent.actionMasked != 10) {
                    throw IllegalStateException("The ACTION_HOVER_EXIT event was not cleared.")
                }

                // The stored hover-exit event is dispatched through F.
                view.F(lastEvent)
            }
            28 -> {
                val action = target as OutOfFrameAction

                val trace = AndroidComposeView.O1

                // endSection sits in finally so the trace sections stay balanced on this thread
                // even if the action throws.
                Trace.beginSection("AndroidOwner:outOfFrameExecutor")
                try {
                    action.invoke()
                } finally {
                    Trace.endSection()
                }
            }
            else -> {
                // Reached by every mode outside 0 to 28.
                val checker = target as SemanticsChecker

                Trace.beginSection("measureAndLayout")
                try {
                    // Layout runs first so the semantics check sees up-to-date bounds.
                    checker.view.measureAndLayout(true)
                } finally {
                    Trace.endSection()
                }
                Trace.beginSection("checkForSemanticsChanges")
                try {
                    checker.checkForSemanticsChanges()
                } finally {
                    Trace.endSection()
                }
                // The flag is cleared only after both steps finish; if either throws, checkPending
                // stays true.
                checker.checkPending = false
            }
        }
    }
}
