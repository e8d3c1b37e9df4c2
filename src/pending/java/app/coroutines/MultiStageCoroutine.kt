/*
 * A single suspend lambda carries four alternative coroutine bodies, and the constructor used
 * fixes which one runs and which fields it fills. Body 0 merges optional card, redisplay, fraud
 * and option parameters into one map and hands it with the intent identifiers to the repository's
 * call. Body 1 runs a drag-gesture loop in a pointer scope and absorbs cancellation while the
 * caller's scope is still active. Body 2 derives collection states for two subscribers, builds a
 * session-start event and publishes it. Body 3 waits for a deferred outcome and passes it to
 * LaunchCoordinator.start.
 */
package app.coroutines

import android.util.Log

import app.pointer.a0_2

import com.google.android.gms.internal.measurement.g5_2

import component.HostComponent

import app.viewmodels.c0_2

import app.coroutines.y_2

import app.compose.j0_2

import app.imaging.f0_2

import java.util.concurrent.CancellationException

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.isActive

import launcher.LaunchCoordinator
import launcher.LaunchRequest

import outcome.LaunchOutcome
import outcome.StateSource

import xi.k0_2
import xi.l0_2
import xi.p0_2
import xi.r0

/**
 * Holds four unrelated coroutine bodies; [kind] is set by the constructor used
 * and selects which body [invoke] runs.
 */
class MultiStageCoroutine : suspend (CoroutineScope) -> Any? {
    /**
     * Only the values 0 to 3 are ever assigned, so the else branch in invoke serves kind 3. Each
     * constructor sets just its own group of fields, and reading another group's lateinit field
     * throws UninitializedPropertyAccessException.
     */
    private val kind: Int

    private lateinit var repository: y_2
    /**
     * A null here leaves the matching key out of the request map entirely rather than sending a
     * null value.
     */
    private var cvc: String? = null
    private var allowRedisplay: String? = null
    private lateinit var paymentOptions: xo.l_2
    private lateinit var intentId: String
    private lateinit var clientSecret: String
    private lateinit var paymentMethodId: String
    private lateinit var returnUrl: String

    private lateinit var node: f0_2
    private lateinit var pointerScope: a0_2
    private lateinit var gestureTarget: c0_2
    private lateinit var dragCallback: bl.a_2
    private lateinit var dragHandler: i1.a0_2
    private lateinit var startHandler: i1.a0_2
    private lateinit var pointerConfig: j0_2

    private lateinit var publisher: p0_2
    private lateinit var sessionDetails: k0_2

    private lateinit var coordinator: LaunchCoordinator
    private lateinit var host: HostComponent
    private lateinit var request: LaunchRequest
    private lateinit var outcomeDeferred: Deferred<*>
    private lateinit var pendingDeferred: Deferred<*>

    constructor(
        repository: y_2, cvc: String?, allowRedisplay: String?, paymentOptions: xo.l_2,
        intentId: String, clientSecret: String, paymentMethodId: String, returnUrl: String
    ) {
        kind = 0
        this.repository = repository
        this.cvc = cvc
        this.allowRedisplay = allowRedisplay
        this.paymentOptions = paymentOptions
        this.intentId = intentId
        this.clientSecret = clientSecret
        this.paymentMethodId = paymentMethodId
        this.returnUrl = returnUrl
    }

    constructor(
        node: f0_2, pointerScope: a0_2, gestureTarget: c0_2, dragCallback: bl.a_2,
        dragHandler: i1.a0_2, startHandler: i1.a0_2, pointerConfig: j0_2
    ) {
        kind = 1
        this.node = node
        this.pointerScope = pointerScope
        this.gestureTarget = gestureTarget
        this.dragCallback = dragCallback
        this.dragHandler = dragHandler
        this.startHandler = startHandler
        this.pointerConfig = pointerConfig
    }

    constructor(publisher: p0_2, sessionDetails: k0_2) {
        kind = 2
        this.publisher = publisher
        this.sessionDetails = sessionDetails
    }

    constructor(
        coordinator: LaunchCoordinator, host: HostComponent, request: LaunchRequest,
        outcomeDeferred: Deferred<*>, pendingDeferred: Deferred<*>
    ) {
        kind = 3
        this.coordinator = coordinator
        this.host = host
        this.request = request
        this.outcomeDeferred = outcomeDeferred
        this.pendingDeferred = pendingDeferred
    }

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return when (kind) {
            0 -> {
                // Fraud parameters are added only when the flag tl.f0_2.b is true and b() returns
                // non-null; otherwise an empty map is used.
                val fraudParams = repository.i.f.takeIf { tl.f0_2.b }?.b() ?: emptyMap()

                val cardParams = cvc?.let {
                    mapOf("payment_method_options" to mapOf("card" to mapOf("cvc" to it)))
                } ?: emptyMap()

                val redisplayParams = allowRedisplay?.let {
                    mapOf("allow_redisplay" to it)
                } ?: emptyMap()

                // Map plus is right-biased, so later maps overwrite earlier keys without merging
                // nested maps. With cvc "123", cardParams is {"payment_method_options": {"card":
                // {"cvc": "123"}}}, but if y_2.a also returns "payment_method_options", that whole
                // entry replaces it. The repository call's result becomes the coroutine's return
                // value.
                val params = mapOf<String, Any?>("expand" to listOf("payment_method")) +
                    fraudParams + cardParams + redisplayParams +
                    y_2.a(repository, paymentOptions)

                (repository.e as er.h_2).i(
                    intentId, clientSecret, paymentMethodId, returnUrl,
                    repository.a.a, repository.b(), params
                )
            }
            1 -> {
                try {
                    val x0 = node.x0
                    // A fresh reference object is created on every invoke and shared with the
                    // handler built on the next line.
                    val ref = kotlin.jvm.internal.w_2()
                    g5_2.i(
                        pointerScope,
                        i1.x_2(startHandler, ref, x0, gestureTarget, pointerConfig, dragHandler, dragCallback, null)
                    )
                } catch (e: CancellationException) {
                    // The node's B0 callback, when present, is told about the cancellation before
                    // the decision to rethrow, so it hears about every cancellation, including
                    // ones that are swallowed.
                    node.B0?.h(i1.o_2.a)
                    // Cancellation only propagates once the scope itself is no longer active
                    if (!scope.isActive) throw e
                }
                // Body 1 returns Unit whether the gesture loop finished or its cancellation was
                // absorbed.
                Unit
            }
            2 -> {
                // When this check fails, nothing is built or published.
                if (!p0_2.a(publisher)) return Unit

                val installationId = xi.v_2.c.a(publisher.b)
                val firebaseApp = publisher.a
                val details = sessionDetails
                val settings = publisher.c
                val subscribers = yi.c_2.a.b()

                // Each state is derived the same way: a missing subscriber gives
                // COLLECTION_SDK_NOT_INSTALLED, and otherwise a.i() chooses ENABLED or DISABLED.
                // So a present Performance subscriber with a.i() false gives COLLECTION_DISABLED.
                val performance = subscribers[yi.d_2.PERFORMANCE] as ph.i_2?
                val performanceState = when {
                    performance == null -> xi.j_2.COLLECTION_SDK_NOT_INSTALLED
                    performance.a.i() -> xi.j_2.COLLECTION_ENABLED
                    else -> xi.j_2.COLLECTION_DISABLED
                }
                val crashlytics = subscribers[yi.d_2.CRASHLYTICS] as ph.i_2?
                val crashlyticsState = when {
                    crashlytics == null -> xi.j_2.COLLECTION_SDK_NOT_INSTALLED
                    crashlytics.a.i() -> xi.j_2.COLLECTION_ENABLED
                    else -> xi.j_2.COLLECTION_DISABLED
                }

                val status = xi.k(performanceState, crashlyticsState, settings.a())
                // Four fields come from the session details and two from the installation id
                // resolved above.
                val sessionInfo = r0(
                    details.a, details.b, details.c, details.d, status,
                    installationId.a, installationId.b
                )
                val event = l0_2(sessionInfo, xi.m0_2.a(firebaseApp))

                // Only RuntimeException is caught and reported under the same tag; other
                // throwables propagate out of invoke.
                try {
                    publisher.d.a(event)
                    Log.d("FirebaseSessions", "Successfully logged Session Start event.")
                } catch (e: RuntimeException) {
                    io.sentry.android.core.r0.d(
                        "FirebaseSessions",
                        "Error logging Session Start event to DataTransport: ", e
                    )
                }
                Unit
            }
            else -> {
                // Suspends until the outcome completes; a failed deferred rethrows here, and a
                // result that is not a LaunchOutcome throws ClassCastException. pendingDeferred is
                // not awaited here but passed on.
                val launchOutcome = outcomeDeferred.await() as LaunchOutcome
                // StateSource wraps host.state as read at this moment, and start's result is
                // returned from invoke.
                LaunchCoordinator.start(
                    coordinator, host, request, launchOutcome, pendingDeferred,
                    StateSource(host.state)
                )
            }
        }
    }
}
