/*
 * Implements a suspending one-argument function whose behaviour is chosen by an integer label
 * fixed at construction. Each constructor stores up to three captured objects in the slots first,
 * second and captured, plus an extra int, and invoke switches on the label to run one body that
 * casts those slots and the call's argument to the types it expects. Labels 0 through 28 each
 * select a body, and any other label runs a drag block. The argument is, depending on the body, a
 * coroutine scope, a flow collector, a producer scope or a result object. The instance itself
 * holds no mutable state, but several bodies touch shared objects such as r1_2.b, the p0_2 watcher
 * map and a store's message channel.
 */
@file:Suppress("UNCHECKED_CAST")
@file:OptIn(InternalCoroutinesApi::class)

package app.cinema

import android.app.Activity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner as e0_2
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.common.api.internal.d0_2
import com.google.android.gms.internal.measurement.g5_2
import com.google.android.gms.tasks.Task
import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity
import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity
import com.stripe.android.view.CardMultilineWidget
import com.stripe.android.view.CardNumberEditText
import app.payment3.c2_2
import app.payment3.z4_2
import eu.n1_2
import f1.y0_2
import app.cinema.ui.z0_2
import app.imaging.y1_2
import i3.e1_2
import app.callbacks2.r1_2
import app.callbacks2.z2_2
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.channels.consumeEach
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import model.Details
import model.Option
import app.dispatch6.z_2
import org.json.JSONObject
import app.payments.h0_2
import app.payments.t0_2
import app.payments.u0_2
import app.compose3.d1_2
import r5.i0_2
import r5.p0_2
import r5.q0_2
import r5.x0_2
import render.Callback
import render.Page
import app.session.a0_2
import app.session.k0_2
import selection.Selectable
import tl.c0_2
import tl.o0_2
import u1.f0_2
import ui.ItemBinder
import continuation.d2_2
import x1.a1_2
import x1.h2_2
import x1.w0_2
import x1.w_2
import xo.q6_2
import java.io.File
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicInteger
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref

/**
 * Every field is a val assigned once per constructor, so nothing in an instance changes between
 * calls to invoke.
 */
class CouponsLazyInitializer : suspend (Any?) -> Any? {

    /**
     * Selects the branch of invoke. The typed constructors fix it at 4, 11, 12, 14 or 21, and the
     * generic constructors take it from the caller, who must pass a value that matches what the
     * slots hold.
     */
    private val label: Int
    /**
     * The slots are untyped, and each branch casts them on use. An object of the wrong type for
     * the label therefore fails with ClassCastException only when invoke runs, not at
     * construction.
     */
    private val first: Any?
    private val second: Any?
    private val captured: Any?
    private val code: Int

    /**
     * Holds the values read by branch 11: a lifecycle owner, the flow to collect and the multiline
     * card widget.
     */
    constructor(lifecycle: e0_2, flow: Flow<*>, widget: CardMultilineWidget) {
        label = 11
        first = lifecycle
        second = flow
        captured = widget
        code = 0
    }

    /**
     * Same layout as the constructor above, but it selects branch 12 and carries a card number
     * field instead of the widget.
     */
    constructor(lifecycle: e0_2, flow: Flow<*>, text: CardNumberEditText) {
        label = 12
        first = lifecycle
        second = flow
        captured = text
        code = 0
    }

    /**
     * Generic constructor for bodies that need one object; first and second stay null.
     */
    constructor(captured: Any?, label: Int) {
        this.label = label
        first = null
        second = null
        this.captured = captured
        code = 0
    }

    /**
     * Generic constructor for bodies that read only second and captured; first stays null.
     */
    constructor(second: Any?, captured: Any?, label: Int) {
        this.label = label
        first = null
        this.second = second
        this.captured = captured
        code = 0
    }

    /**
     * Generic constructor filling all three slots, used by bodies such as 0, 16, 20 and 25 that
     * read first.
     */
    constructor(first: Any?, second: Any?, captured: Any?, label: Int) {
        this.label = label
        this.first = first
        this.second = second
        this.captured = captured
        code = 0
    }

    /**
     * Holds the values for branch 4; bounds is invoked there more than once, so it may return a
     * different value, or null, on each call.
     */
    constructor(node: n1.f_2, target: e1_2, bounds: () -> Any?) {
        label = 4
        first = node
        second = target
        captured = bounds
        code = 0
    }

    /**
     * Holds the values for branch 14: the store goes in second and the update transform in
     * captured.
     */
    constructor(store: r5.w_2, transform: suspend (Any?) -> Any?) {
        label = 14
        first = null
        second = store
        captured = transform
        code = 0
    }

    /**
     * Holds the values for branch 21, which looks up a handler for params through the launcher and
     * passes it the error together with this code.
     */
    constructor(launcher: o0_2, params: qs.a_2, error: Throwable, code: Int) {
        label = 21
        first = launcher
        second = params
        captured = error
        this.code = code
    }

    /**
     * Most branches return Unit. Branch 6 returns a Pair, branch 8 returns the pr result object it
     * builds, and branch 14 returns whatever value completes its acknowledgement.
     */
    override suspend fun invoke(value: Any?): Any? {
        return when (label) {
            0 -> {
                val viewModel = second as SelectionViewModel
                // Takes the first selected item in list order. The option is then the details
                // option with the same key, or null when nothing is selected, details are null or
                // no key matches. Example: items [A unselected, B selected with key "x"] and
                // options with keys "w" and "x" give the "x" option.
                val selected = (first as List<*>).firstOrNull { (it as Selectable).isSelected() } as Selectable?
                val option = if (selected != null) {
                    (viewModel.details.value as Details?)?.options
                        ?.firstOrNull { (it as Option).key() == selected.key() } as Option?
                } else {
                    null
                }
                // Runs the follow-up on the main dispatcher and suspends until it finishes, so
                // this branch completes only after bq.g_2's block has run.
                withContext(
                    Dispatchers.Main,
                    bq.g_2(option, captured as Callback, viewModel, null, 10) as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            1 -> {
                // The channel is produced in the caller's scope, and emitAll consumes it to the
                // end, so the branch returns only after the producer closes the channel.
                val channel = (captured as ChannelFlow<Any?>).produceImpl(value as CoroutineScope)
                (second as FlowCollector<Any?>).emitAll(channel)
                Unit
            }
            2 -> {
                // Each signal clears the pending flag and sends apply notifications when there are pending writes.
                (captured as ReceiveChannel<Any?>).consumeEach {
                    // Cleared at the start of each signal, before the pending check, for every
                    // value the channel delivers.
                    r1_2.b.set(false)
                    // The modification check runs while holding h2.m_2.c, and h2.m_2.a() is called
                    // only after that lock is released.
                    val pending = synchronized(h2.m_2.c) {
                        val modified = h2.m_2.j.h
                        modified != null && modified.h()
                    }
                    if (pending) {
                        h2.m_2.a()
                    }
                }
                // consumeEach returns only when the channel closes, and it cancels the channel if
                // this loop exits with an exception.
                Unit
            }
            3 -> {
                val onStatus = captured as z0_2
                val controller = second as jo.i_2
                val email = value as String?
                if (email.isNullOrBlank()) {
                    onStatus.invoke(controller.Y.k)
                    return Unit
                }
                // If the coroutine is cancelled during this wait, neither the verifying status nor
                // the jo.i_2.h call happens.
                delay(controller.X)
                onStatus.invoke(no.h_2.VerifyingEmail)
                jo.i_2.h(controller, email)
                Unit
            }
            4 -> {
                val node = first as n1.f_2
                val container = node.v0
                val bounds = n1.e_2(node, second as e1_2, captured as () -> Any?)
                // The branch suspends only when the current bounds are non-null and container.A0
                // returns false for them with container.C0. Otherwise it returns at once.
                val current = bounds.invoke() as p2.c_2?
                if (current != null && !container.A0(current, container.C0)) {
                    suspendCancellableCoroutine<Unit> { continuation ->
                        val request = i1.i_2(bounds, continuation)
                        val holder = container.y0
                        val requests = holder.b as z1.e_2
                        // Bounds are read again inside the suspension, because they may have
                        // become null since the first check; in that case the continuation resumes
                        // right away.
                        val target = bounds.invoke() as p2.c_2?
                        if (target == null) {
                            continuation.resume(Unit)
                        } else {
                            // The cancellation handler is registered before the request is queued,
                            // so a cancelled caller triggers bl.a_2 with the holder and this
                            // request.
                            continuation.invokeOnCancellation(bl.a_2(13, holder, request) as (Throwable?) -> Unit)
                            // Queue the request after the newest one it is contained in, else at the front.
                            run insert@{
                                // The scan starts at the newest entry. Example: with requests.c =
                                // 3, if the entry at index 1 gives target.f(other) == target, the
                                // request goes to index 2. Before reaching index 1, any entry
                                // whose result differs from its own bounds has the cause passed
                                // through b.g to every entry from the newest down to it.
                                for (index in requests.c - 1 downTo 0) {
                                    val other = (requests.a[index] as i1.i_2).a.invoke() as p2.c_2?
                                    if (other != null) {
                                        val intersection = target.f(other)
                                        if (intersection == target) {
                                            requests.a(index + 1, request)
                                            return@insert
                                        }
                                        if (intersection != other) {
                                            val cause = CancellationException(
                                                "bringIntoView call interrupted by a newer, non-overlapping call"
                                            )
                                            for (i in requests.c - 1 downTo index) {
                                                (requests.a[i] as i1.i_2).b.g(cause)
                                            }
                                        }
                                    }
                                }
                                // Reached only when no entry matched, including when the queue is
                                // empty or every entry's bounds were null.
                                requests.a(0, request)
                            }
                            // B0 is called only while D0 is false, so queuing a second request
                            // while D0 is set does not call it again.
                            if (!container.D0) {
                                container.B0()
                            }
                        }
                    }
                }
                Unit
            }
            5 -> {
                // Wraps second and captured into z4_2 with selector 2 and hands it to y1_2.d along
                // with the scope passed to invoke.
                y1_2.d(value as c3.a0_2, z4_2(second as w0_2<*>, captured as (Any?) -> Any?, 2))
                Unit
            }
            6 -> {
                val key = (second as t3.d_2).a
                val result = (captured as ks.x_2).h(key as String)
                // The pair always carries the key, paired with whatever getOrNull yields for the
                // lookup result.
                Pair(key, result.getOrNull())
            }
            7 -> {
                val flow = second as SharedFlow<Any?>
                val context = EmptyCoroutineContext
                if (context != EmptyCoroutineContext) {
                    withContext(
                        context,
                        os.e_2(flow, value as os.a_2, null, 0) as suspend CoroutineScope.() -> Any?
                    )
                    return Unit
                }
                // Collecting a SharedFlow never completes normally, so this branch ends only
                // through cancellation or an exception thrown by the collector.
                flow.collect(os.d_2(value as os.a_2, 0) as FlowCollector<Any?>)
            }
            8 -> {
                val creqData = captured as qr.b_2
                val executor = second as t0_2
                // runCatching also captures coroutine cancellation, which lets the timeout case in
                // the check below be recognized instead of propagating.
                val sendResult = runCatching {
                    val httpClient = executor.c
                    val body = t0_2.a(executor, creqData.f())
                    withContext(
                        httpClient.d as CoroutineContext,
                        bq.i_2(httpClient, body, "application/jose; charset=UTF-8", null)
                            as suspend CoroutineScope.() -> Any?
                    ) as h0_2
                }
                // Every send failure is first passed to executor.b's c, and only then classified
                // into a result.
                sendResult.exceptionOrNull()?.let { (executor.b as mr.c_2).c(it) }
                val sendError = sendResult.exceptionOrNull()
                if (sendError != null) {
                    // Timeouts (TimeoutCancellationException) are mapped through pe.x_2.g with the
                    // request data; every other failure is wrapped by pr.q_2.
                    return if (sendError is kotlinx.coroutines.TimeoutCancellationException) {
                        pe.x_2.g(creqData)
                    } else {
                        pr.q_2(sendError)
                    }
                }
                val response = sendResult.getOrThrow()
                val processor = executor.e
                val content = response.a
                // When response.b is true, the body is read as plain JSON without going through
                // the processor. Content that is not valid JSON throws JSONException out of
                // invoke, because this parse is outside runCatching.
                if (response.b) {
                    val json = JSONObject(content)
                    if ("Erro" == json.optString("messageType")) {
                        pr.p_2(a3.d_2.s(json))
                    } else {
                        pr.q_2(IllegalArgumentException("Received a JSON response that was not an Error message."))
                    }
                } else {
                    // The processor turns the response content into a JSONObject. Any failure is
                    // reported with the request dump and then mapped to error code 302 further
                    // down.
                    val decryptResult = runCatching { processor.c0(content) }
                    decryptResult.exceptionOrNull()?.let { error ->
                        val message = ("\n                            Failed to process challenge response.\n\n                            CReq = "
                            + qr.b_2.b(creqData, null, null, null, 3935) + "\n                            ").trimIndent()
                        (processor.c as mr.c_2).c(RuntimeException(message, error))
                    }
                    val decryptError = decryptResult.exceptionOrNull()
                    if (decryptError == null) {
                        val json = decryptResult.getOrThrow() as JSONObject
                        val messageVersion = creqData.a
                        if ("Erro" == json.optString("messageType")) {
                            pr.p_2(a3.d_2.s(json))
                        } else {
                            val parseResult = runCatching { zb.d_2.B(json) }
                            val parseError = parseResult.exceptionOrNull()
                            if (parseError == null) {
                                val cres = parseResult.getOrThrow() as qr.e_2
                                // All three identifiers must match pairwise: creqData.d with
                                // cres.D0, creqData.b with cres.a and creqData.c with cres.b. A
                                // single mismatch yields error 301, even if the message version
                                // also differs.
                                if (creqData.d == cres.D0 && creqData.b == cres.a && creqData.c == cres.b) {
                                    // Example: with matching identifiers, creqData.a equal to "A"
                                    // and cres.x0 equal to "B" give error 102 with "A" as the
                                    // detail.
                                    if (messageVersion != cres.x0) {
                                        pr.p_2(
                                            bv.c_2.S(
                                                creqData,
                                                102,
                                                "Message Version Number received is not valid for the receiving component.",
                                                messageVersion
                                            )
                                        )
                                    } else {
                                        pr.r_2(creqData, cres, processor.d as pr.n_2)
                                    }
                                } else {
                                    pr.p_2(
                                        bv.c_2.S(
                                            creqData,
                                            301,
                                            "Transaction ID received is not valid for the receiving component.",
                                            "The Transaction ID received was invalid."
                                        )
                                    )
                                }
                            } else if (parseError is qr.f_2) {
                                // Parse errors of type qr.f_2 carry their own code, description
                                // and detail in a, b and c, which are passed through unchanged.
                                // Any other exception is wrapped by pr.q_2.
                                pr.p_2(bv.c_2.S(creqData, parseError.a, parseError.b, parseError.c))
                            } else {
                                pr.q_2(parseError)
                            }
                        }
                    } else {
                        pr.p_2(
                            bv.c_2.S(
                                creqData,
                                302,
                                "Data could not be decrypted by the receiving system due to technical or other reason.",
                                decryptError.message ?: ""
                            )
                        )
                    }
                }
            }
            9 -> {
                val sender = second as u0_2
                // The request body is the captured string, sent as JSON on the client's context.
                // The response is discarded, and a failure is only reported to sender.b, so the
                // branch returns Unit either way.
                val result = runCatching {
                    val httpClient = sender.a
                    withContext(
                        httpClient.d as CoroutineContext,
                        bq.i_2(httpClient, captured as String, "application/json; charset=utf-8", null)
                            as suspend CoroutineScope.() -> Any?
                    ) as h0_2
                }
                result.exceptionOrNull()?.let { (sender.b as mr.c_2).c(it) }
                Unit
            }
            10 -> {
                // coroutineScope returns only after the block and every child coroutine it
                // launched have completed.
                coroutineScope(
                    bq.i_2(value as c3.a0_2, second as d1_2, captured as f0_2, null)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            // repeatOnLifecycle starts the block each time the lifecycle reaches STARTED and
            // cancels it when the lifecycle drops below that state. The call itself suspends until
            // the lifecycle is destroyed.
            11 -> {
                (first as e0_2).repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    os.e_2(second as Flow<*>, null, captured as CardMultilineWidget, 10)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            // Same pattern as branch 11, using selector 11 and the card number field.
            12 -> {
                (first as e0_2).repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    os.e_2(second as Flow<*>, null, captured as CardNumberEditText, 11)
                        as suspend CoroutineScope.() -> Unit
                )
                Unit
            }
            13 -> {
                val store = captured as r5.w_2
                val collector = value as FlowCollector<Any?>
                // The current state is read on the store's own context before anything is emitted.
                val state = withContext(
                    store.c.coroutineContext,
                    r5.k(store, null, 2) as suspend CoroutineScope.() -> Any?
                ) as x0_2
                // Only an r5.c_2 state produces an initial emission, its b value. y0_2 throws,
                // q0_2 rethrows its b, g0_2 ends the flow with nothing emitted, and any other
                // state goes on to the update flow without an initial value.
                if (state is r5.c_2) {
                    collector.emit(state.b)
                } else {
                    if (state is r5.y0_2) {
                        throw IllegalStateException("This is a bug in DataStore. Please file a bug at: https://issuetracker.google.com/issues/new?component=907884&template=1466542")
                    }
                    if (state is q0_2) {
                        throw state.b
                    }
                    if (state is r5.g0_2) {
                        return Unit
                    }
                }
                // The update flow is built from r5.k with selector 0 and store.h.b, then passed
                // through aj.e_2, no.o_2 (given the initial state), c2_2 and r5.l_2. Everything it
                // produces is emitted after the initial value.
                val started = hu.p_2(0, r5.k(store, null, 0), store.h.b)
                val filtered = hu.p_2(3, started, aj.e_2(2, null, 5))
                val mapped = hu.p_2(filtered, no.o_2(state, null, 4))
                val updates = hu.n_2(c2_2(mapped, 3), r5.l_2(store, null))
                collector.emitAll(updates as Flow<Any?>)
                Unit
            }
            14 -> {
                val store = second as r5.w_2
                val scope = value as CoroutineScope
                val ack = CompletableDeferred<Any?>()
                // The message carries the transform, the acknowledgement, store.h.g() and the
                // caller's coroutine context.
                val message = i0_2(captured as suspend (Any?) -> Any?, ack, store.h.g(), scope.coroutineContext)
                val actor = store.l
                // trySend does not suspend. A closed channel rethrows its close cause, or cb.i_2
                // when it was closed without one, and any other non-success fails the check with
                // IllegalStateException.
                val sent = (actor.c as Channel<Any?>).trySend(message)
                if (sent.isClosed) {
                    throw sent.exceptionOrNull() ?: cb.i_2("Channel was closed normally")
                }
                check(sent.isSuccess)
                // Start the consumer when the queue goes from empty to non-empty.
                if (((actor.d as pi.l_2).b as AtomicInteger).getAndIncrement() == 0) {
                    (actor.a_3 as CoroutineScope).launch(
                        block = os.e_2(actor, null, 18) as suspend CoroutineScope.() -> Unit
                    )
                }
                // Suspends until the consumer completes the acknowledgement. An exceptional
                // completion is rethrown here to the caller.
                ack.await()
            }
            15 -> {
                val scope = value as ProducerScope<Any?>
                val file = captured as File
                val observer = z2_2(15, file, scope)
                // The file must have a parent directory, otherwise the !! throws
                // NullPointerException. The canonical path is the map key, so different spellings
                // of the same directory share one watcher.
                val path = file.parentFile!!.canonicalFile.path
                synchronized(p0_2.b) {
                    val watchers = p0_2.c
                    val watcher = watchers.getOrPut(path) { p0_2(path) } as p0_2
                    watcher.a.add(observer)
                    // startWatching is called only when the first observer is added to a watcher;
                    // later observers for the same directory reuse it.
                    if (watcher.a.size == 1) {
                        watcher.startWatching()
                    }
                }
                val unregister = fu.c_2(1, path, observer)
                // Sends one Unit right after registering, so a collector gets an initial signal
                // before any change occurs.
                scope.send(Unit)
                // Keeps the producer open until the channel is closed, then runs the z_2 wrapper
                // around unregister.
                scope.awaitClose(z_2(unregister, 8) as () -> Unit)
                Unit
            }
            16 -> {
                val params = second as q6_2
                val launcher = first as a0_2
                // The when has no else branch, so the type of launcher.d is covered exactly by
                // rn.u_2 and rn.v_2. Each case puts params and params.a into a different parameter
                // object, xo.o_2 or xo.p_2.
                val confirmParams: xo.q_2 = when (val intent = launcher.d) {
                    is rn.u_2 -> xo.o_2(
                        params, null, intent.a, null, null, null, null, null, null, params.a, null, null, null,
                        270510
                    )
                    is rn.v_2 -> xo.p_2(
                        intent.a, null, params, null, false, null, null, null, params.a, null, null, null, null,
                        4634
                    )
                }
                // The captured qs.a_2, the built parameters and launcher.c are handed to
                // launcher.f.e.
                launcher.f.e(captured as qs.a_2, confirmParams, launcher.c)
                Unit
            }
            17 -> {
                val activity = second as GooglePayPaymentMethodLauncherActivity
                // The Task is obtained on the IO dispatcher, and any failure is caught and
                // reported instead of thrown.
                val taskResult = runCatching {
                    withContext(
                        Dispatchers.IO,
                        k0_2(activity, null, 1) as suspend CoroutineScope.() -> Any?
                    ) as Task<*>
                }
                val failure = taskResult.exceptionOrNull()
                if (failure == null) {
                    (captured as g.i_2).a(taskResult.getOrThrow(), null)
                    activity.D().Y.d(true, "has_launched")
                } else {
                    // On failure, D().Z receives rn.g0_2 built from 1 and the caught exception.
                    activity.D().Z.k(null, rn.g0_2(1, failure))
                }
                Unit
            }
            18 -> {
                val activity = second as GooglePayPaymentMethodLauncherActivity
                // D().h maps the captured value to an rn.h0_2, which activity.C then receives.
                val result = activity.D().h(captured as ue.l_2) as rn.h0_2
                activity.C(result)
                Unit
            }
            19 -> {
                val viewModel = second as sr.f_2
                val liveData = viewModel.t0
                val repository = viewModel.b as pr.j_2
                // The repository work runs on repository.d, and the invoking coroutine suspends
                // until it returns.
                val result = withContext(
                    repository.d,
                    os.e_2(repository, captured as pr.h_2, null, 4) as suspend CoroutineScope.() -> Any?
                )
                // postValue hands the value to the main thread. If several values are posted
                // before that thread runs, only the last one is delivered.
                liveData.postValue(result)
                Unit
            }
            20 -> {
                val entries = second as w0_2<*>
                // Reads the second-to-last entry, so the list needs at least two entries. Example:
                // [A, B, C] gives B.
                val entry = (entries.value as List<*>)[(entries.value as List<*>).size - 2] as s6.k
                (first as y0_2).U((captured as a1_2).t(), entry)
                Unit
            }
            21 -> {
                // The handler is looked up for this params value each time the branch runs, and
                // the error converted by pe.a0_2.d is passed to it together with code.
                val handler = (first as o0_2).i.invoke(second as qs.a_2) as c0_2
                val error = pe.a0_2.d(captured as Throwable)
                handler.f(tl.x_2(error, code))
                Unit
            }
            22 -> {
                val activity = second as BacsMandateConfirmationActivity
                // putExtra adds the result to the activity's own launching intent and returns that
                // same intent, which is then used as the result data.
                val intent = activity.intent.putExtra("extra_activity_result", value as tq.j_2)
                // The result intent is set before finish so the caller receives it.
                activity.setResult(Activity.RESULT_OK, intent)
                (captured as fs.l_2).b()
                activity.finish()
                Unit
            }
            23 -> {
                val scope = value as c3.a0_2
                val node = scope as c3.o0_2
                // The invoke argument must be both a c3.a0_2 and a c3.o0_2, since the same object
                // is cast to both types.
                val configuration = d0_2(i3.f_2.x(node).G0)
                g5_2.i(scope, n1_2(second as q3.j_2, configuration, captured as d1_2, null))
                Unit
            }
            24 -> {
                val scope = value as CoroutineScope
                // Every value from w_2.B over t6.u_2(second, 2) goes to the br.t_2 collector,
                // which is given the caller's scope. The branch returns only when that flow
                // completes.
                w_2.B(t6.u_2(second as h2_2<*>, 2)).collect(br.t_2(12, captured as f1.e_2, scope))
                Unit
            }
            25 -> {
                val items = (first as Page).items
                withContext(
                    Dispatchers.Main,
                    bq.g_2(second as RecyclerView, items as List<*>, captured as ItemBinder, null)
                        as suspend CoroutineScope.() -> Any?
                )
                Unit
            }
            26 -> {
                val activity = second as CvcRecollectionActivity
                // Same order as branch 22: the result is set first, then fs.l_2.b() runs, then the
                // activity finishes.
                val intent = activity.intent.putExtra("extra_activity_result", value as uq.o_2)
                activity.setResult(Activity.RESULT_OK, intent)
                (captured as fs.l_2).b()
                activity.finish()
                Unit
            }
            27 -> {
                (first as suspend (Any?) -> Any?).invoke(second)
                (captured as CoroutineScope).cancel(v1.h_2())
                Unit
            }
            28 -> {
                val scope = value as CoroutineScope
                // One Ref, starting at null, is shared by every emission this collector receives.
                val previous = Ref.ObjectRef<Any?>()
                w_2.B(second as () -> Any?).collect(
                    e1.x_2(previous, scope, captured as suspend (Any?) -> Any?, 5)
                )
                Unit
            }
            else -> {
                // The drag block is a suspend function of the drag scope and the anchors; the
                // continuation is its third argument.
                val block = second as st.e_2<Any?, Any?, Any?, Any?>
                // block.b either returns a value, which the branch receives at once, or returns
                // COROUTINE_SUSPENDED and resumes the continuation later. Any label outside 0 to
                // 28 reaches this branch.
                suspendCoroutineUninterceptedOrReturn<Any?> { continuation ->
                    block.b((captured as v1.t_2).m, value as d2_2, continuation)
                }
                Unit
            }
        }
    }
}
