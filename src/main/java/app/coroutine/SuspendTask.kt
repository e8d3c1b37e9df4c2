/*
 * Packs many unrelated coroutine bodies into one suspend function object, and caseIndex picks
 * which body runs when it is invoked. Each instance carries up to two captured objects, input and
 * payload. The chosen branch casts them, and sometimes the invocation argument, to the types it
 * expects, so the constructor arguments must match the case number or the casts throw. The
 * branches do things like parse fetched session settings, forward flows into channels, run blocks
 * once a lifecycle reaches a state, and start payment confirmation. Branch 27 returns a
 * ChannelResult, and the others return Unit or whatever their collect call returns.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package app.coroutine

import android.net.Uri
import android.util.Log
import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.LiveDataScopeImpl
import androidx.lifecycle.whenStateAtLeast
import app.payment2.AwaitingConfirmationPayment
import app.payment2.ConfirmationHandler
import app.SuspendActionLambda
import profile.ProfileChangeAvatarFragment
import com.bumptech.glide.Glide
import com.google.android.gms.internal.measurement.g5_2
import com.stripe.android.paymentsheet.PaymentOptionsActivity
import com.stripe.android.paymentsheet.PaymentSheetActivity
import app.payment4.w4
import io.sentry.android.core.r0
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.consumeAsFlow
import org.json.JSONException
import org.json.JSONObject

/**
 * The invoke argument value is read only by branches 0, 1, 9, 19, 20 and 28; every other branch
 * works only on input and payload.
 */
@Suppress("UNCHECKED_CAST")
class SuspendTask(
    private var input: Any?,
    private val payload: Any?,
    private val caseIndex: Int,
) : suspend (Any?) -> Any? {

    /**
     * Leaves input null, so it fits only branches that never read input, such as 0, 1, 9, 19, 20,
     * 27 and 28.
     */
    constructor(payload: Any?, caseIndex: Int) : this(null, payload, caseIndex)

    /**
     * Fixes caseIndex to 5: the stored value becomes input and the scope becomes payload, so
     * invoking it sets that value on the scope's target.
     */
    internal constructor(liveDataScope: LiveDataScopeImpl<*>, value: Any?) : this(value, liveDataScope, 5)

    /**
     * Any caseIndex outside 0 to 28 falls to the else branch, which expects its own input and
     * payload types.
     */
    override suspend fun invoke(value: Any?): Any? = when (caseIndex) {

        0 -> {
            // Reads optional keys from the app_quality object of the fetched JSON; a missing key
            // leaves its field null, and the settings update is written with whatever was read.
            val settings = payload as aj.f_2
            val json = value as JSONObject
            Log.d("FirebaseSessions", "Fetched settings: $json")

            var sessionsEnabled: Boolean? = null
            var sampleRate: Double? = null
            var sessionTimeout: Int? = null
            var cacheDuration: Int? = null

            // App quality sessions specific configs
            if (json.has("app_quality")) {
                val appQualityConfig = json.get("app_quality") as JSONObject
                // If a JSONException is thrown midway, fields read before it keep their values and
                // the rest stay null; the update below still runs.
                try {
                    sessionsEnabled =
                        if (appQualityConfig.has("sessions_enabled")) {
                            appQualityConfig.get("sessions_enabled") as Boolean?
                        } else {
                            null
                        }
                    sampleRate =
                        if (appQualityConfig.has("sampling_rate")) {
                            appQualityConfig.get("sampling_rate") as Double?
                        } else {
                            null
                        }
                    sessionTimeout =
                        if (appQualityConfig.has("session_timeout_seconds")) {
                            appQualityConfig.get("session_timeout_seconds") as Int?
                        } else {
                            null
                        }
                    cacheDuration =
                        if (appQualityConfig.has("cache_duration")) {
                            appQualityConfig.get("cache_duration") as Int?
                        } else {
                            null
                        }
                } catch (e: JSONException) {
                    r0.d("FirebaseSessions", "Error parsing the configs remotely fetched: ", e)
                }
            }

            // A missing cache_duration falls back to aj.f_2.g, while the other three fields are
            // passed on as null.
            settings.e.c(
                aj.l_2(
                    sessionsEnabled,
                    sampleRate,
                    sessionTimeout,
                    cacheDuration ?: aj.f_2.g,
                    settings.a.a().c,
                ),
            )
            Unit
        }

        1 -> {
            val runner = payload as p9.z1_2
            val scope = value as CoroutineScope
            // Builds a scope bound to the target live data and the caller's coroutine context and
            // runs the block in it; runner.d is called only after the block returns, so it is not
            // called if the block throws.
            val liveDataScope =
                LiveDataScopeImpl(runner.a as CoroutineLiveData<Any?>, scope.coroutineContext)
            (runner.b as suspend (LiveDataScope<Any?>) -> Any?).invoke(liveDataScope)
            (runner.d as androidx.lifecycle.g_2).invoke()
            Unit
        }

        2 -> {
            // Forwards every flow element into the producer's channel; send suspends while the
            // channel is full, so collection moves at the consumer's pace.
            val producer = payload as ProducerScope<Any?>
            (input as Flow<Any?>).collect { producer.send(it) }
            Unit
        }

        3 -> {
            val lifecycle = (input as LifecycleCoroutineScope).lifecycle
            // Switches to the main thread first; whenStateAtLeast then runs the block only once
            // the lifecycle is at least RESUMED and holds it back while the lifecycle is below
            // that state.
            withContext(Dispatchers.Main.immediate) {
                lifecycle.whenStateAtLeast(
                    androidx.lifecycle.Lifecycle.State.RESUMED,
                    payload as suspend CoroutineScope.() -> Any?,
                )
            }
            Unit
        }

        4 -> {
            val lifecycle = (input as LifecycleCoroutineScope).lifecycle
            // Same as branch 3, but with the STARTED threshold the block also runs while the
            // lifecycle is STARTED and not RESUMED.
            withContext(Dispatchers.Main.immediate) {
                lifecycle.whenStateAtLeast(
                    androidx.lifecycle.Lifecycle.State.STARTED,
                    payload as suspend CoroutineScope.() -> Any?,
                )
            }
            Unit
        }

        5 -> {
            val target = (payload as LiveDataScopeImpl<Any?>).target
            // The source is cleared before the value is set, so that a source added earlier cannot
            // overwrite the value set here.
            target.clearSource()
            target.value = input
            Unit
        }

        6 -> {
            (input as StateFlow<Any?>).collect(br.m_2(payload as br.x_2, 0))
        }

        7 -> {
            com.bumptech.glide.f_2.z((input as br.x_2).u, ap.f_2(9))
                .collect(br.s_2(payload as cr.c_2, 0))
        }

        8 -> {
            (input as Flow<Any?>).collect(ab.x_2(payload as br.y_2, 2))
        }

        9 -> {
            val tracker = payload as br.m0_2
            val scope = value as CoroutineScope
            delay(800L)
            // Report the keys split by their flag, unless the scope was cancelled meanwhile.
            if (scope.isActive) {
                tracker.b = true
                // Example: states {a=true, b=false, c=true} give [a, c] and [b]; LinkedHashMap
                // keeps insertion order, so each list follows the order in which the keys were
                // added.
                val states = tracker.d as LinkedHashMap<Any?, Boolean>
                val trueKeys = states.filterValues { it }.keys.toList()
                val falseKeys = states.filterValues { !it }.keys.toList()
                (tracker.c as br.j_2).invoke(trueKeys, falseKeys)
            }
            Unit
        }

        10 -> {
            // consumeAsFlow cancels the channel when collection ends or fails, so the channel is
            // used up after this branch.
            val channel = (input as a9.z_2).b as ReceiveChannel<Any?>
            val action = payload as (Any?) -> Any?
            channel.consumeAsFlow().collect { action(it) }
            Unit
        }

        11 -> {
            val fragment = input as ProfileChangeAvatarFragment
            val uri = payload as Uri
            // submit().get() blocks the calling thread until the bitmap loads, so this branch must
            // run off the main thread; any failure, including requireContext throwing, yields a
            // null bitmap that is still handed to the main-thread block.
            val bitmap = runCatching {
                val context = fragment.requireContext()
                Glide.with(context).asBitmap().load(uri).submit().get()
            }.getOrNull()
            withContext(
                Dispatchers.Main,
                SuspendActionLambda(bitmap, fragment, null, 5) as suspend CoroutineScope.() -> Any?,
            )
            Unit
        }

        12 -> {
            val handler = input as ConfirmationHandler
            val result = payload as AwaitingConfirmationPayment
            // Builds the confirmation option from the awaiting result's option plus the mode and
            // metadata held in its args.
            val args = result.args as dp.g_2
            val option = result.option
            val initializationMode = args.b
            val paymentMethodMetadata = args.c
            handler.start(dp.k(option, initializationMode, paymentMethodMetadata))
            Unit
        }

        13 -> {
            val handler = input as ConfirmationHandler
            // The option is applied only while no confirmation is under way.
            if (!handler.confirming) {
                handler.start(payload as dp.k)
            }
            Unit
        }

        14 -> {
            val state = input as g1.s1_2
            // Passes the distance from the current value to the target; for example, target 7 with
            // state.a.t() at 3 gives 4.
            val target = (payload as Ref.IntRef).element
            da.n_2.n0(state, target - state.a.t())
            Unit
        }

        15 -> {
            val owner = input as fq.q_2
            val context = owner.r0
            // owner.b picks which of the two repositories serves the request; on success the
            // an.m_2 block with index 8 gets the value, on failure the one with index 9 gets the
            // error, and both run in owner.r0.
            val repository = if (owner.b) owner.X.get() as up.h_2 else owner.Y.get() as up.h_2
            val result = repository.e(payload as up.b_2)
            val error = result.exceptionOrNull()
            if (error == null) {
                withContext(
                    context,
                    an.m_2(owner, result.getOrNull() as tl.i0_2?, null, 8) as suspend CoroutineScope.() -> Any?,
                )
            } else {
                withContext(
                    context,
                    an.m_2(owner, error, null, 9) as suspend CoroutineScope.() -> Any?,
                )
            }
            Unit
        }

        16 -> {
            val sheetState = input as fs.l_2
            // sheetState.c() runs only when sheetState.a.c() is false; after that, the payload
            // callback fires only if sheetState.a() is SwipedDownByUser.
            if (!sheetState.a.c()) {
                sheetState.c()
            }
            if (sheetState.a() as fs.g_2 == fs.g_2.SwipedDownByUser) {
                (payload as () -> Any?).invoke()
            }
            Unit
        }

        17 -> {
            (input as j1.i_2).a(payload as j1.f_2)
            Unit
        }

        18 -> {
            (input as j1.i_2).a(payload as j1.g_2)
            Unit
        }

        19 -> {
            (payload as g1.e_2).C0(value as c3.a0_2)
            Unit
        }

        20 -> {
            g5_2.i(value as c3.a0_2, g1.g_2(payload as g1.h_2, null, 0))
            Unit
        }

        21 -> {
            (input as gq.w_2).a.c(payload as vn.h0_2)
            Unit
        }

        22 -> {
            // Collects until the surrounding coroutine is cancelled; branches 22 and 23 differ
            // only in activity type, flow field and the first argument, 1 or 2, to br.t_2.
            val activity = input as PaymentOptionsActivity
            activity.C().N0.collect(br.v_2(br.t_2(1, activity, payload as fs.l_2), 2))
        }

        23 -> {
            val activity = input as PaymentSheetActivity
            activity.C().Q0.collect(br.v_2(br.t_2(2, activity, payload as fs.l_2), 2))
        }

        24 -> {
            val flow = (input as uq.b0_2).d
            // Each flow value is passed to handleCvcCompletionState in the order it is emitted.
            val handler = payload as gq.d4_2
            (flow as Flow<Any?>).collect { handler.handleCvcCompletionState(it) }
            Unit
        }

        25 -> {
            (input as cr.c_2).s0.g.collect(gq.l4_2(payload as w4, 3))
        }

        26 -> {
            val owner = input as w4
            (owner.i as suspend () -> Any?).invoke()
            val id = payload as String
            val state = (owner.h.b.a as StateFlow<*>).value as yq.a_2?
            if (state != null) {
                // Takes the first item whose a equals id; with no match or a null code, tracking
                // is skipped but the block in owner.d still runs, while a null state skips both.
                val match = (state.a as Iterable<*>).firstOrNull { (it as xo.a6_2).a == id } as xo.a6_2?
                val code = match?.e?.a
                if (code != null) {
                    val tracker = owner.b
                    tracker.g(bp.d_2(code))
                    tracker.h(jq.h_2(tracker.a, code, tracker.m, tracker.h, tracker.i, tracker.j, tracker.l))
                }
                withContext(
                    owner.d,
                    bq.g_2(owner, state, id, null) as suspend CoroutineScope.() -> Any?,
                )
            }
            Unit
        }

        27 -> {
            val channel = payload as SendChannel<Unit>
            // An exception from send is returned as a closed result instead of being thrown.
            val result = runCatching { channel.send(Unit) }
            if (result.isFailure) ChannelResult.closed<Unit>(result.exceptionOrNull()) else ChannelResult.success(Unit)
        }

        28 -> {
            g5_2.i(value as c3.a0_2, g1.g_2(c3.c0_2(payload as h1.m_2, 10), null, 1))
            Unit
        }

        else -> {
            // A null list gives null names, not an empty list, and that null is passed on to the
            // main-thread block.
            val items = (input as ra.d_2).r0.value as List<*>?
            val names = items?.map { (it as sa.d_2).a() }
            withContext(
                Dispatchers.Main,
                an.m_2(payload as ha.f_2, names, null, 14) as suspend CoroutineScope.() -> Any?,
            )
            Unit
        }
    }
}
