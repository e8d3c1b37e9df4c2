/*
 * Wraps many unrelated suspend bodies in one function object: each constructor packs its arguments
 * into up to five untyped slots plus a case index, and invoke switches on that index and casts the
 * slots back to the types that branch expects. Which slot a value lands in depends on the
 * constructor: the three-, four- and five-value forms fill the slots from the right, leaving the
 * leading ones null. Case 12 builds a new case-7 task and runs it inside coroutineScope, so one
 * task can start another. A slot holding the wrong type fails with a ClassCastException only when
 * invoke runs, not at construction.
 */
package app.billboard3

import android.app.Activity
import com.cytatro.cytatro.views.activities.BillboardByCinemaMapActivity
import com.teldarex.trinum.trinumdal.models.CinemaModel
import com.stripe.android.customersheet.CustomerSheetActivity
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import java.util.concurrent.CancellationException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Suspend block shared by several call sites. [caseIndex] selects the body that runs;
 * the slot values hold what that body captured.
 */
class ContinuationTask private constructor(
    val caseIndex: Int,
    val slotC: Any?,
    val slotD: Any?,
    val slotE: Any?,
    val slotF: Any?,
    val slotX: Any?
) : suspend (Any?) -> Any? {

    /**
     * Builds the case-7 task used by case 12. slotC stays null and the four values go to slotD
     * through slotX in parameter order.
     */
    constructor(
        pointerScope: c3.a0_2,
        onGesture: st.e_2<*, *, *, *>,
        onEvent: Function1<*, *>,
        pressScope: i1.p0_2
    ) : this(7, null, pointerScope, onGesture, onEvent, pressScope)

    /**
     * Parameter order differs from slot order. resultLauncher goes to slotD, fallbackLauncher to
     * slotE and onResult to slotF, which is how case 0 reads them.
     */
    constructor(
        activity: Stripe3ds2TransactionActivity,
        resultLauncher: g.i_2,
        onResult: androidx.lifecycle.k1_2,
        fallbackLauncher: g.i_2,
        viewModel: bv.d_2
    ) : this(0, activity, resultLauncher, fallbackLauncher, onResult, viewModel)

    /**
     * Fills only slotE, slotF and slotX and leaves slotC and slotD null, so it suits only cases
     * that never read those two slots.
     */
    constructor(first: Any?, second: Any?, third: Any?, caseIndex: Int) :
        this(caseIndex, null, null, first, second, third)

    /**
     * Fills slotD through slotX and leaves slotC null.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, caseIndex: Int) :
        this(caseIndex, null, first, second, third, fourth)

    /**
     * Fills all five slots in parameter order.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, fifth: Any?, caseIndex: Int) :
        this(caseIndex, first, second, third, fourth, fifth)

    /**
     * Builds the case-3 carousel task, with the state list in slotF and the carousel in slotX.
     */
    constructor(states: List<*>, carousel: os.a_2) :
        this(3, null, null, null, states, carousel)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        // Any index not listed, negative or above 15, runs the else branch.
        return when (caseIndex) {
            0 -> {
                val activity = slotC as Stripe3ds2TransactionActivity
                val viewModel = slotX as bv.d_2
                // A finishing activity gets no launch or callback for this outcome.
                if (activity.isFinishing) {
                    return Unit
                }
                // Three outcome types are handled. cq.f_2 is first mapped through q0.j, cq.g_2 is
                // launched on the slotE launcher with null options, and cq.e_2 goes to activity.C.
                // Any other type throws a9.j0_2(13).
                when (val outcome = (viewModel.value as cq.u_2).j() as cq.h_2) {
                    is cq.f_2 -> {
                        // A pr.k0_2 result is launched on the slotD launcher, and a pr.j0_2 result
                        // goes to the slotF callback.
                        val result = (viewModel.value as cq.u_2).q0.j(outcome.a) as pr.l0_2
                        when (result) {
                            is pr.k0_2 -> (slotD as g.i_2).a(result.a, null)
                            is pr.j0_2 -> (slotF as androidx.lifecycle.k1_2).invoke(result.a)
                            else -> throw a9.j0_2(13)
                        }
                    }
                    is cq.g_2 -> (slotE as g.i_2).a(outcome.a, null)
                    is cq.e_2 -> activity.C(outcome.a)
                    else -> throw a9.j0_2(13)
                }
                Unit
            }
            1 -> {
                val accountManager = slotC as eo.y_2
                // mapCatching turns an exception in the response conversion or its cast into a
                // failed Result as well, so the caller never gets a thrown error from that step.
                val result = (accountManager.e as er.h_2).c(
                    slotD as String,
                    xo.q0_2(slotE as String, null, slotF as String, eo.y_2.a(accountManager, slotX as xo.l_2)),
                    accountManager.a.a,
                    accountManager.b()
                ).mapCatching { response ->
                    dt.n_2.m0((response as xo.o0_2).a) as xo.n0_2
                }
                // Failures are logged with the LINK_CREATE_PAYMENT_DETAILS_FAILURE event but are
                // not swallowed. The same failed Result is still returned.
                result.onFailure { error ->
                    l0.m_2.L(
                        accountManager.h,
                        aq.d_2.LINK_CREATE_PAYMENT_DETAILS_FAILURE,
                        pe.a0_2.d(error),
                        null,
                        4
                    )
                }
                result
            }
            2 -> {
                val accountManager = slotD as eo.y_2
                val firstText = slotE as String
                val secondText = slotF as String
                val items = slotX as List<*>
                // Any exception from h, or from the cast of its result, comes back as a failed
                // Result instead of being thrown.
                runCatching {
                    val api = accountManager.e
                    val key = accountManager.a.a
                    val requestOptions = accountManager.b()
                    (api as er.h_2).h(firstText, secondText, items, key, requestOptions) as xo.i1_2
                }
            }
            3 -> {
                val states = slotF as List<*>
                val carousel = slotX as os.a_2
                // Cycles through the states forever, one per second.
                while (true) {
                    for (item in states) {
                        // Each delay comes before its assignment, so with states [A, B] the
                        // carousel shows A at 1 s, B at 2 s, A again at 3 s, and so on.
                        delay(1000L)
                        carousel.value = item as es.m4_2
                    }
                }
            }
            4 -> {
                val initialVelocity = f1.y0_2.A0
                var velocity = f1.y0_2.z0
                val transition = slotX as f1.t1_2<Any?>
                val target = slotF
                val state = slotE as f1.y0_2
                val current = state.c.value
                // A new target resets the state: N is called, W(0f), the transition is given the
                // target with time 0, H receives the old value, and c takes the target.
                if (target != current) {
                    f1.y0_2.N(state)
                    state.W(0f)
                    transition.q(target)
                    transition.o(0L)
                    state.H(current)
                    state.c.value = target
                }
                // state.e is read while holding r0. The finally releases it even if the read
                // throws.
                val lock = state.r0
                lock.d()
                val lockedTarget = try {
                    state.e
                } finally {
                    lock.f(null)
                }
                // When t0 still holds the Long.MIN_VALUE marker, w0 is handed to the context's
                // x1.w_2.r element; otherwise S() runs. R follows in both cases.
                if (target != lockedTarget) {
                    if (state.t0 == Long.MIN_VALUE) {
                        x1.w_2.r(coroutineContext).f(state.w0)
                    } else {
                        state.S()
                    }
                    f1.y0_2.R(state)
                }
                val targetState = state.d
                val progress = state.Z
                // Nothing more to do once d already holds the target.
                if (targetState.value == target) {
                    return Unit
                }
                // The animation is rebuilt only while progress is below 1, and only when none
                // exists or its b is set.
                if (progress.t() < 1f) {
                    var animation = state.v0
                    if (animation == null || animation.b != null) {
                        val spec = animation?.b
                        if (animation != null && spec != null) {
                            // With a spec present, velocity comes from spec.f. Otherwise an
                            // existing animation with a non-zero a gets 1/seconds, where seconds
                            // come from g, or from X when g is Long.MIN_VALUE. Example: g =
                            // 500_000_000 gives 0.5 s and a velocity of 2.
                            velocity = spec.f(animation.a, animation.e, initialVelocity, animation.f ?: velocity) as f1.m_2
                        } else if (animation != null && animation.a != 0L) {
                            val duration = animation.g
                            val seconds = (if (duration == Long.MIN_VALUE) state.X else duration) / 1E9f
                            // Skips non-positive durations, so there is no division by zero or
                            // negative velocity. The default z0 stays in that case.
                            if (!(seconds <= 0f)) {
                                velocity = f1.m_2(1f / seconds)
                            }
                        }
                        if (animation == null) {
                            animation = f1.q0_2()
                        }
                        val startVector = animation.e
                        animation.b = null
                        animation.c = false
                        animation.d = progress.t()
                        startVector.e(0, progress.t())
                        val totalDuration = state.X
                        animation.g = totalDuration
                        animation.a = 0L
                        animation.f = velocity
                        // h is the remaining fraction of X, passed through ut.a_2.M. Example:
                        // progress 0.25 and X = 400_000_000 give 0.75 × 400_000_000 = 300_000_000.
                        animation.h = ut.a_2.M((1.0 - progress.t()) * totalDuration)
                        state.v0 = animation
                    }
                }
                // Commits the target with H, between the P and Q calls, then resets W to 0.
                f1.y0_2.P(state)
                state.H(target)
                f1.y0_2.Q(state)
                state.W(0f)
                Unit
            }
            5 -> {
                val logger = slotD as fm.c_2
                val experiment = slotE as xo.a3_2
                val configuration = slotF as yq.l0_2
                val items = slotX as List<*>
                // A logging failure is reported through logger.h and swallowed, so this case
                // always returns Unit.
                runCatching {
                    fm.c_2.a(logger, experiment, configuration, items)
                }.onFailure { error ->
                    logger.h.b("Failed to log Global holdback exposure", error)
                }
                Unit
            }
            6 -> {
                val spec = slotF as i1.e_2
                val node = slotE as i1.j_2
                val animator = slotD as i1.a2_2
                val scrollScope = receiver as i1.k1_2
                // animator.e is set from node and spec before animator.a receives the two objects
                // built from the same node.
                animator.e = i1.j_2.y0(node, spec)
                animator.a(e.e_2(node, slotX as eu.f1_2, scrollScope, 5), g1.j_2(node, animator, spec, 1))
                Unit
            }
            7 -> {
                val scope = receiver as eu.b0_2
                val pointerScope = slotD as c3.a0_2
                // Passes the pointer scope and an i1.s1_2 built from the receiver scope and slots
                // E, F and X to g5_2.i.
                com.google.android.gms.internal.measurement.g5_2.i(
                    pointerScope,
                    i1.s1_2(scope, slotE as st.e_2<*, *, *, *>, slotF as Function1<*, *>, slotX as i1.p0_2, null)
                )
                Unit
            }
            8 -> {
                val cinemaCollection = (slotC as app.cinema.BillboardByCinemaFragment).viewModel
                val selectedState = slotD as kotlin.jvm.internal.Ref.ObjectRef<String>
                val cinemas = slotE as ArrayList<CinemaModel>
                val selectedArea = slotF as kotlin.jvm.internal.Ref.ObjectRef<String>
                val activity = slotX as BillboardByCinemaMapActivity
                // Checks run in order: "ALL_MEXICO" shows every cinema unfiltered, then a
                // non-empty area filters by area id, and otherwise the list is filtered by state
                // id. An area therefore takes precedence over a state. Cinemas whose area or state
                // is null never match a filter.
                if (selectedState.element == "ALL_MEXICO") {
                    cinemaCollection.setCinemas(cinemas)
                    // Only this branch switches to Dispatchers.Main, where it runs SuspendAction
                    // case 8 with the map activity.
                    withContext(Dispatchers.Main, app.coroutine.SuspendAction(activity, null, 8) as suspend kotlinx.coroutines.CoroutineScope.() -> Any?)
                } else if ((selectedArea.element as CharSequence).length > 0) {
                    cinemaCollection.setCinemas(cinemas.filter { cinema ->
                        cinema.area?.id == selectedArea.element
                    })
                } else {
                    cinemaCollection.setCinemas(cinemas.filter { cinema ->
                        cinema.state?.id == selectedState.element
                    })
                }
                Unit
            }
            9 -> {
                val navController = slotF as s6.c0_2
                val event = receiver as ls.e_2
                // A null activity does not stop the task. Only a non-null finishing activity does.
                val activity = slotD as Activity?
                if (activity != null && activity.isFinishing) {
                    return Unit
                }
                val sheetState = slotE as f6.a_2
                // When the sheet's c value is true, b is invoked and a follow-up is started
                // through hu.y0_2.l before the event is handled.
                if ((sheetState.c as x1.h2_2<*>).value as Boolean) {
                    (sheetState.b as () -> Any?).invoke()
                    hu.y0_2.l(x1.w_2.B(gq.w3_2(sheetState, 9)), fs.c_2(2, null, 3))
                }
                when (event) {
                    is ls.d_2 -> {
                        val currentRoute = navController.f()?.X
                        val route = event.a
                        // An empty route, or the route already current, causes no navigation.
                        // Example: currentRoute "home" with event route "home" does nothing.
                        if (route.length > 0 && route != currentRoute) {
                            s6.c0_2.m(
                                navController,
                                route,
                                com.bumptech.glide.d_2.y(hi.h_2(event, navController, currentRoute)),
                                4
                            )
                        }
                    }
                    // The singleton event passes the Boolean result of navController.n() to the
                    // slotX callback.
                    ls.c_2.a -> (slotX as Function1<Boolean, Any?>).invoke(navController.n())
                    else -> throw a9.j0_2(13)
                }
                Unit
            }
            10 -> {
                val fieldState = slotC as q1.v0_2
                // The finally makes q1.r0.i(fieldState) run even if the call throws or the
                // coroutine is cancelled.
                try {
                    x1.w_2.B(l1.j_2(slotD as x1.w0_2<*>, 3)).a(
                        g1.x_2(fieldState, slotE as y3.y_2, slotF as u1.f0_2, slotX as y3.j_2, 2)
                    )
                } finally {
                    q1.r0.i(fieldState)
                }
                Unit
            }
            11 -> {
                val requester = slotC as n1.c_2
                val textValue = slotD as y3.x_2
                val layoutState = (slotE as q1.v0_2).a
                val layout = (slotF as q1.p1_2).a
                val offsetMapping = slotX as y3.r_2
                val offset = offsetMapping.m(t3.p0_2.d(textValue.b))
                // Picks the rectangle for the mapped offset. Inside the text it uses that
                // character, at the end it uses the previous one, and it falls back to a
                // 1-pixel-wide rect only when the offset is 0 and the text is empty. Example: text
                // length 5 and offset 5 use b(4).
                val rect = if (offset < layout.a.a.b.length) {
                    layout.b(offset)
                } else if (offset != 0) {
                    layout.b(offset - 1)
                } else {
                    val size = q1.f1_2.b(layoutState.b, layoutState.g, layoutState.h)
                    // The rect's bottom is the low 32 bits of the packed Long returned by
                    // q1.f1_2.b.
                    p2.c_2(0f, 0f, 1f, (size and 0xffffffffL).toInt().toFloat())
                }
                requester.a(rect)
                Unit
            }
            12 -> {
                val pointerScope = receiver as c3.a0_2
                val onGesture = q1.j1_2(slotD as eu.b0_2, slotE as x1.w0_2<*>, slotF as j1.i_2, null)
                val onEvent = i1.g1_2(slotX as x1.w0_2<*>, 4)
                val pressScope = i1.p0_2(pointerScope)
                // Runs a case-7 task inside coroutineScope, so this case suspends until that task
                // and any children it started finish.
                coroutineScope(ContinuationTask(pointerScope, onGesture, onEvent, pressScope))
                Unit
            }
            13 -> {
                val sessionOwner = slotF as s1.b_2
                val host = slotD as j3.p0_2
                val scope = receiver as eu.b0_2
                val session = s1.m_2(host.a)
                val request = s1.r_2(host.a, oa.b_2(slotX as s1.n_2), session)
                // The rl.f0_2 job is launched only when r1.b_2.a is true.
                if (r1.b_2.a) {
                    scope.launch(block = rl.f0_2(sessionOwner, session, null, 11))
                }
                (slotE as Function1<s1.r_2, Any?>?)?.invoke(request)
                // c holds the request only while host.a runs. The finally clears it on failure or
                // cancellation too, and host.a's result is returned.
                sessionOwner.c = request
                try {
                    host.a(request)
                } finally {
                    sessionOwner.c = null
                }
            }
            14 -> {
                val progress = slotF as x1.a1_2
                val inPredictiveBack = slotX as x1.w0_2<Boolean>
                val navigator = slotD as t6.i_2
                val backStack = slotE as x1.w0_2<*>
                val progressFlow = receiver as hu.i_2<Any?>
                var entry: s6.k? = null
                // With two or more entries, progress is reset to 0 and both the top entry and the
                // one below it are passed to navigator.g. Example: with size 3, these are the
                // entries at indexes 2 and 1.
                if ((backStack.value as List<*>).size > 1) {
                    progress.u(0f)
                    entry = dt.n_2.v0(backStack.value as List<*>) as s6.k?
                    navigator.g(entry!!)
                    navigator.g((backStack.value as List<*>)[(backStack.value as List<*>).size - 2] as s6.k)
                }
                try {
                    // Collects the back-progress flow. On normal completion with two or more
                    // entries, the flag is cleared and the top entry is passed to navigator.e with
                    // false.
                    progressFlow.a(e1.x_2(backStack, inPredictiveBack, progress))
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                        navigator.e(entry!!, false)
                    }
                } catch (cancellation: CancellationException) {
                    if ((backStack.value as List<*>).size > 1) {
                        inPredictiveBack.value = false
                    }
                }
                Unit
            }
            15 -> {
                val scope = receiver as eu.b0_2
                val recomposer = slotE as x1.q1_2
                // Hands the receiver's job to recomposer.v. The finally below clears recomposer.c
                // only if it still holds this same job.
                val callingJob = scope.coroutineContext.job
                x1.q1_2.v(recomposer, callingJob)
                val unregister = h2.q_2.j(x1.p_2(recomposer, 1))
                val info = recomposer.w
                // Adds this recomposer's info to the shared ordered set, retrying until the swap succeeds.
                do {
                    val runningRecomposers = x1.q1_2.x
                    val current = runningRecomposers.value as a2.b_2
                    var updated = current as d2.b_2
                    val none = e2.b_2.a
                    val links = updated.c
                    if (!links.containsKey(info)) {
                        if (updated.isEmpty()) {
                            updated = d2.b_2(info, info, links.a(info, d2.a_2(none, none)))
                        } else {
                            val last = updated.b
                            val lastLinks = links.get(last)!! as d2.a_2
                            updated = d2.b_2(
                                updated.a,
                                info,
                                links.a(last, d2.a_2(lastLinks.a, info)).a(info, d2.a_2(last, none))
                            )
                        }
                    }
                } while (current !== updated && !runningRecomposers.i(current, updated))
                try {
                    val known = x1.q1_2.u(recomposer)
                    // s() is called on every element of u(recomposer) before the v1.p_2 block
                    // runs.
                    for (i in 0 until known.size) {
                        (known[i] as x1.v_2).s()
                    }
                    coroutineScope(v1.p_2(slotF as x1.p1_2, slotX as x1.t0_2, null, 8))
                } finally {
                    // Cleanup runs in this order whether the block finishes, throws or is
                    // cancelled: unregister, then c and y() under the b lock, then x1.s0_2.b with
                    // w.
                    unregister.a()
                    synchronized(recomposer.b) {
                        if (recomposer.c === callingJob) {
                            recomposer.c = null
                        }
                        recomposer.y()
                    }
                    x1.s0_2.b(recomposer.w)
                }
                Unit
            }
            else -> {
                // Nothing happens without a selection. Otherwise b() runs on the sheet session
                // before the selection is passed to activity.C.
                val selection = (slotE as x1.w0_2<*>).value as zm.y0_2?
                if (selection != null) {
                    val sheetSession = slotF as fs.l_2
                    val activity = slotX as CustomerSheetActivity
                    sheetSession.b()
                    activity.C(selection)
                }
                Unit
            }
        }
    }
}
