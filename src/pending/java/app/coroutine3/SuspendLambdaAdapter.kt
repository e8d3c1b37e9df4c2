package app.coroutine3

import app.dispatch2.x_2
import android.net.Uri
import android.util.Log
import androidx.lifecycle.f1_2
import app.pointer.a0_2
import co.j_2
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import ct.b0_2
import app.coroutines.v_2
import app.payment3.n3
import eu.e0_2
import app.payment4.d4_2
import parcel.n_2
import hu.j1_2
import hu.y0_2
import app.imaging.y1_2
import jt.i_2
import kotlin.jvm.functions.Function1
import app.ui3.m_2
import on.t0_2
import oq.s_2
import rs.h_2
import st.d_2
import continuation.p_2
import app.parcel2.h0_2
import wn.i0_2
import wn.j0_2
import wn.l0_2
import wn.m0_2
import wn.y_2
import x1.h2_2
import x1.w0_2
import app.screens.q_2
import app.billing.t_2
import xi.g0_2
import xi.k0_2
import xi.o_2
import xi.p0_2
import xi.s0_2
import xi.u0_2
import xi.v0_2
import xi.x0_2
import xo.a6_2
import xo.i3_2
import xo.q6_2
import xo.s5
import yl.c_2
import yl.e_2
import yl.l_2
import zl.k
import zl.r_2
import zm.c0_2
import zm.n0_2
import zm.q0_2
import processing.g_2
import paymentsheet.m4_2
import paymentsheet.o0_2

/**
 * Several coroutine bodies in one class: [selector] picks the body to run and
 * [state] holds the point at which a suspended body resumes.
 */
@Suppress("UNCHECKED_CAST")
class SuspendLambdaAdapter : i_2, d_2 {
    /**
     * 0 means not started. Each body defines its own later values, and they only grow as it
     * advances.
     */
    @JvmField
    var state: Int = 0

    @JvmField
    val selector: Int

    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * The arity of 2 matches invoke(p1, p2). This form leaves receiver null until create or the
     * running body sets it.
     */
    constructor(argument: Any?, completion: gt.d_2?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.argument = argument
    }

    constructor(receiver: Any?, argument: Any?, completion: gt.d_2?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Selectors 9, 10 and 19 take their receiver from value, the first argument of invoke. The
     * others copy the receiver captured at construction and ignore value. Selector 5 gets no
     * receiver here and fills it in itself while running.
     */
    override fun create(value: Any?, completion: gt.d_2): gt.d_2 {
        // Any selector not listed, including values above 20 or negatives, produces a body with
        // selector 21.
        return when (selector) {
            0 -> SuspendLambdaAdapter(receiver as b_2, argument as Uri, completion, 0)
            1 -> SuspendLambdaAdapter(receiver as hu.i_2, argument as os.a_2, completion, 1)
            2 -> SuspendLambdaAdapter(receiver as o_2, argument as s0_2, completion, 2)
            3 -> SuspendLambdaAdapter(receiver as x0_2, argument as g0_2, completion, 3)
            4 -> SuspendLambdaAdapter(receiver as e_2, argument as c_2, completion, 4)
            5 -> SuspendLambdaAdapter(argument as yn.a_2, completion, 5)
            6 -> SuspendLambdaAdapter(receiver as zh.c_2, argument as Function1<*, *>, completion, 6)
            7 -> SuspendLambdaAdapter(receiver as zh.c_2, argument as v5.e_2, completion, 7)
            8 -> SuspendLambdaAdapter(receiver as IntentConfirmationChallengeActivity, argument as w0_2, completion, 8)
            9 -> {
                val lambda = SuspendLambdaAdapter(argument as r_2, completion, 9)
                lambda.receiver = value
                lambda
            }

            10 -> {
                val lambda = SuspendLambdaAdapter(argument as n0_2, completion, 10)
                lambda.receiver = value
                lambda
            }

            11 -> SuspendLambdaAdapter(receiver as n0_2, argument as q6_2, completion, 11)
            12 -> SuspendLambdaAdapter(receiver as n0_2, argument as Boolean?, completion, 12)
            13 -> SuspendLambdaAdapter(receiver as n_2, argument as g_2, completion, 13)
            14 -> SuspendLambdaAdapter(receiver as `in`.o_2, argument as g_2, completion, 14)
            15 -> SuspendLambdaAdapter(receiver as bv.d_2, argument as Function1<*, *>, completion, 15)
            16 -> SuspendLambdaAdapter(argument as o0_2, completion, 16)
            17 -> SuspendLambdaAdapter(argument as o0_2, completion, 17)
            18 -> SuspendLambdaAdapter(receiver as hu.i_2, argument as Function1<*, *>, completion, 18)
            19 -> {
                val lambda = SuspendLambdaAdapter(argument as w0_2, completion, 19)
                lambda.receiver = value
                lambda
            }

            20 -> SuspendLambdaAdapter(receiver as cr.c_2, argument as w0_2, completion, 20)
            else -> SuspendLambdaAdapter(receiver as w0_2, argument as w0_2, completion, 21)
        }
    }

    /**
     * Every call builds a fresh instance through create, so each run starts at state 0 and never
     * shares state with this object. p1 is cast to a concrete type only for 9, 10 and 19. For the
     * rest, create ignores it.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            9 -> (create(p1 as zl.d_2, p2 as gt.d_2) as SuspendLambdaAdapter).invokeSuspend(b0_2.a)
            10 -> (create(p1 as c0_2, p2 as gt.d_2) as SuspendLambdaAdapter).invokeSuspend(b0_2.a)
            19 -> (create(p1 as a0_2, p2 as gt.d_2) as SuspendLambdaAdapter).invokeSuspend(b0_2.a)
            else -> (create(p1 as eu.b0_2, p2 as gt.d_2) as SuspendLambdaAdapter).invokeSuspend(b0_2.a)
        }
    }

    /**
     * state is set before each suspending call. Returning COROUTINE_SUSPENDED leaves the rest to a
     * later resume, which re-enters here with that call's result and branches on state. A state a
     * body doesn't expect throws IllegalStateException.
     */
    override fun invokeSuspend(result: Any?): Any? {
        val resultInstance = yp.n_2.a
        var sheet: d4_2? = null
        // unit is the normal return value. A body replaces it with the suspended marker when it
        // has to suspend.
        var unit: Any? = b0_2.a
        val arg = argument
        // This is the default for selector 2 when neither the local nor the remote setting gives a
        // value.
        var enabled = true
        when (selector) {
            0 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val loader = (receiver as b_2).a
                    val uri = arg as Uri
                    state = 1
                    if (loader.G(uri, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            1 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val flow = receiver as hu.i_2
                    val collector = os.d_2(arg as os.a_2, 3)
                    state = 1
                    if (flow.a(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            2 -> {
                val sessions = receiver as o_2
                val settings = sessions.b
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0 && currentState != 1) {
                    if (currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    val subscribers: Any?
                    if (currentState != 0) {
                        t_2.d0(result)
                        subscribers = result
                    } else {
                        t_2.d0(result)
                        val registry = yi.c_2.a
                        state = 1
                        subscribers = registry.b(this)
                        if (subscribers === suspended) {
                            return suspended
                        }
                    }
                    // When no subscriber's a.i() is true, no listener is registered and the
                    // settings fetch is skipped entirely.
                    if ((subscribers as Map<*, *>).values.none { (it as ph.i_2).a.i() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    state = 2
                    if (settings.b(this) === suspended) {
                        return suspended
                    }
                }
                // The local setting wins over the remote one. With neither set, enabled stays
                // true. For example, local null with remote false disables it, while local true
                // with remote false enables it.
                val localEnabled = settings.a.a()
                if (localEnabled != null) {
                    enabled = localEnabled
                } else {
                    val remoteEnabled = settings.b.a()
                    if (remoteEnabled != null) {
                        enabled = remoteEnabled
                    }
                }
                if (!enabled) {
                    Log.d("FirebaseSessions", "Sessions SDK disabled. Not listening to lifecycle events.")
                } else {
                    val app = sessions.a
                    val listener = xi.n_2(0)
                    app.a()
                    app.j.add(listener)
                }
                return unit
            }

            3 -> {
                val sessionData = arg as g0_2
                val manager = receiver as x0_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val error: Exception = if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        t_2.d0(result)
                        return unit
                    }
                    // t_2.d0 is inside the try, so an exception raised on resume at state 1 is
                    // caught and takes the fallback path below instead of propagating.
                    try {
                        t_2.d0(result)
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    t_2.d0(result)
                    try {
                        val dataStore = manager.e
                        val transform = v0_2(manager, null, 1)
                        state = 1
                        if (dataStore.a(transform, this) === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                // Fallback after the data store update failed. Only when manager.d accepts
                // sessionData is a new session generated, stored in manager.h, persisted in the
                // background and reported with reason FALLBACK.
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + error.message)
                if (!manager.d(sessionData)) {
                    return unit
                }
                val details: k0_2 = manager.b.a(sessionData.a)
                manager.h = g0_2.a(sessionData, details, null, null, 4)
                val repository = manager.c as p0_2
                // This is launched on the repository's scope. This body doesn't wait for it before
                // reporting the new session.
                e0_2.w(e0_2.b(repository.e), null, v_2(repository, details, null), 3)
                val sessionId = details.a
                val reason = u0_2.FALLBACK
                state = 2
                if (x0_2.a(manager, sessionId, reason, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            4 -> {
                val loader = arg as c_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val items: List<*>?
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        t_2.d0(result)
                        return unit
                    }
                    t_2.d0(result)
                    items = result as List<*>?
                } else {
                    t_2.d0(result)
                    val request = receiver as e_2
                    // Without request.g, loading is skipped and the block below still runs, with
                    // null items.
                    if (request.g == null) {
                        items = null
                    } else {
                        val source: l_2 = loader.a
                        state = 1
                        val loaded = source.a(request, this)
                        if (loaded === suspended) {
                            return suspended
                        }
                        items = loaded as List<*>?
                    }
                }
                // The block always runs in the loader.b context, with whatever items the load
                // produced.
                val context = loader.b
                val block = no.o_2(loader, items, null, 19)
                state = 2
                if (e0_2.G(context, block, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            5 -> {
                var interactor = arg as yn.a_2
                val accountManager: y_2 = interactor.c
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val lookupResult: Any?
                if (currentState != 0 && currentState != 1) {
                    if (currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    interactor = receiver as yn.a_2
                    t_2.d0(result)
                    lookupResult = (result as ct.n_2).a
                } else {
                    val prepareResult: Any?
                    if (currentState != 0) {
                        t_2.d0(result)
                        prepareResult = (result as ct.n_2).a
                    } else {
                        t_2.d0(result)
                        val integrityManager = interactor.b
                        state = 1
                        prepareResult = (integrityManager as h_2).a(this)
                        if (prepareResult === suspended) {
                            return suspended
                        }
                    }
                    // A failed integrity-manager preparation is reported and returned as yn.c_2,
                    // and no account lookup happens.
                    val failure = ct.n_2.a(prepareResult)
                    if (failure != null) {
                        val errorReporter = interactor.e
                        val errorEvent = aq.d_2.LINK_NATIVE_FAILED_TO_PREPARE_INTEGRITY_MANAGER
                        m_2.L(errorReporter, errorEvent, pe.a0_2.d(failure), null, 4)
                        return yn.c_2(failure)
                    }
                    val config: h0_2 = interactor.d
                    val account: j_2? = ((accountManager.a.b.a as j1_2).value as vn.d_2).a
                    // The account's Y takes precedence. config.f.b is used only when there is no
                    // account or its Y is null. With neither, no lookup is made and yn.e_2.a is
                    // returned.
                    val lookupValue: String? = account?.Y ?: config.f.b
                    if (lookupValue == null) {
                        return yn.e_2.a
                    }
                    val consumerType = i3_2.CUSTOMER_OBJECT
                    val sessionValue = config.b()
                    // The interactor is kept in receiver across the lookup suspension, and state 2
                    // reads it back from there.
                    receiver = interactor
                    state = 2
                    lookupResult = accountManager.k(lookupValue, consumerType, false, sessionValue, this)
                    if (lookupResult === suspended) {
                        return suspended
                    }
                }
                val outcome = nb.n_2.F(lookupResult)
                // m0_2 and l0_2 both map to yn.e_2.a. j0_2, i0_2 and wn.k0_2 map to yn.c_2, yn.b_2
                // and yn.d_2 with their payload. Any other outcome throws.
                if (outcome !is m0_2 && outcome !is l0_2) {
                    if (outcome is j0_2) {
                        return yn.c_2(outcome.a)
                    }
                    if (outcome is i0_2) {
                        return yn.b_2(outcome.a)
                    }
                    if (outcome !is wn.k0_2) {
                        throw a9.j0_2(13)
                    }
                    return yn.d_2(outcome.a)
                }
                return yn.e_2.a
            }

            6 -> {
                val storage = receiver as zh.c_2
                val editing = storage.b
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val updated: Any? = if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        t_2.d0(result)
                        result
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    t_2.d0(result)
                    // Re-entrancy guard. An edit started while the flag is set throws at once
                    // instead of waiting on the data store.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    // From here on, every exit clears the flag: a throw during the call, a throw
                    // on resume, a failed cast, or a normal return.
                    editing.set(true)
                    try {
                        val dataStore = storage.c
                        val transform = zh.b_2(arg as Function1<Any?, Unit>, null, 0)
                        state = 1
                        val edited = dataStore.a(v5.c_2(transform, null, 1), this)
                        // Still editing while suspended; the flag is cleared on resume.
                        if (edited === suspended) {
                            return suspended
                        }
                        edited
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                }
                // The flag is still cleared if the result is not preferences, so one bad result
                // doesn't make every later edit throw.
                val preferences = try {
                    updated as v5.b_2
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                editing.set(false)
                return preferences
            }

            7 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val first: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                    first = result
                } else {
                    t_2.d0(result)
                    val data = (receiver as zh.c_2).c.data
                    state = 1
                    first = y0_2.m(data, this)
                    if (first === suspended) {
                        return suspended
                    }
                }
                val preferences = first as v5.b_2?
                if (preferences != null) {
                    val key = arg as v5.e_2
                    var value: Any? = preferences.a[key]
                    // A ByteArray is copied so the caller can't change the array held inside the
                    // stored preferences.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                // -1L is returned when the first emitted preferences are null or the key has no
                // value.
                return -1L
            }

            8 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val events: hu.x0_2 = ((receiver as IntentConfirmationChallengeActivity).J0.value as r_2).d
                    val collector = zl.g_2(arg as w0_2, 0)
                    state = 1
                    hu.x0_2.k(events, collector, this)
                    // The suspended marker is returned without checking what k returned. So this
                    // body finishes only through a resume at state 1.
                    unit = suspended
                }
                return unit
            }

            9 -> {
                val viewModel = arg as r_2
                val effects: hu.x0_2 = viewModel.e
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2 && currentState != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val event = receiver as zl.d_2
                    // Event routing: zl.b_2 sends unit to viewModel.c, while zl.c_2 and zl.a_2
                    // send an effect (built by k or zl.j_2) to viewModel.e. Any other event
                    // throws. States 1 to 3 resume the same way, since nothing follows the send.
                    if (event is zl.b_2) {
                        val dismissals = viewModel.c
                        state = 1
                        if (dismissals.d(unit, this) !== suspended) {
                            return unit
                        }
                    } else if (event is zl.c_2) {
                        val effect = k(event.a)
                        state = 2
                        if (effects.d(effect, this) !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is zl.a_2) {
                            throw a9.j0_2(13)
                        }
                        val effect = zl.j_2(event.a)
                        state = 3
                        if (effects.d(effect, this) !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            10 -> {
                val viewModel = arg as n0_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState == 0) {
                    t_2.d0(result)
                    // Nothing happens if the receiver's h is set or the view model's state isn't
                    // q0_2. Otherwise it waits 50 ms before calling s(true).
                    if ((receiver as c0_2).h || viewModel.v0.b.invoke() !is q0_2) {
                        return unit
                    }
                    state = 1
                    if (e0_2.i(50L, this) === suspended) {
                        return suspended
                    }
                } else {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                }
                viewModel.s(true)
                throw NullPointerException()
            }

            11 -> {
                val params = arg as q6_2
                val viewModel = receiver as n0_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val creation: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                    creation = (result as ct.n_2).a
                } else {
                    t_2.d0(result)
                    state = 1
                    creation = n0_2.j(viewModel, params, this)
                    if (creation === suspended) {
                        return suspended
                    }
                }
                // A result that isn't ct.m_2 is treated as the created a6_2.
                if (creation !is ct.m_2) {
                    val paymentMethod = creation as a6_2
                    // A method of type s5.S0 with no x0?.f updates the screen state directly.
                    // Anything else is handed to a coroutine on the view model's scope, which this
                    // body doesn't wait for.
                    if (paymentMethod.e == s5.S0 && paymentMethod.x0?.f == null) {
                        val screenState = viewModel.w0
                        val update = zm.x0_2(s_2(paymentMethod, null, null))
                        screenState.k(null, update)
                    } else {
                        e0_2.w(f1_2.i(viewModel), viewModel.r0, zm.e0_2(viewModel, paymentMethod, null, 0), 2)
                    }
                }
                val failure = ct.n_2.a(creation)
                if (failure != null) {
                    viewModel.Y.b("Failed to create payment method for " + params.a, failure)
                    val entries: j1_2 = viewModel.u0
                    var current: Any?
                    var updated: List<zm.s0_2>
                    // Compare-and-set loop. The list is rebuilt from the latest value and retried
                    // until entries.i accepts it, so a change made by someone else between the
                    // read and the write is not overwritten.
                    do {
                        val value = entries.value
                        current = value
                        // Only zm.o0_2 entries get the failure message. All other entries are kept
                        // as the same objects.
                        updated = (value as List<zm.s0_2>).map { entry ->
                            if (entry is zm.o0_2) {
                                zm.o0_2.c(
                                    entry, null, null, null, null, null, false, false, xd.f_2.N(failure),
                                    null, entry.e != null, null, null, false, false, null, 1038847
                                )
                            } else {
                                entry
                            }
                        }
                    } while (!entries.i(current, updated))
                }
                return unit
            }

            12 -> {
                val viewModel = receiver as n0_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val loaded: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        t_2.d0(result)
                        val paymentResult = result as bn.c_2
                        val isSaved = arg as Boolean?
                        if (paymentResult is bn.b_2) {
                            n0_2.h(viewModel, oq.h_2.a, "google_pay", isSaved)
                        }
                        ac.g_2.x(paymentResult)
                        return unit
                    }
                    t_2.d0(result)
                    loaded = result
                } else {
                    t_2.d0(result)
                    state = 1
                    loaded = viewModel.f.q(this)
                    if (loaded === suspended) {
                        return suspended
                    }
                }
                if (loaded == null) {
                    state = 2
                    throw NullPointerException()
                }
                throw ClassCastException()
            }

            13 -> {
                val event = receiver as n_2
                val handler = arg as g_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    // hn.k goes to handler.j with yp.n_2.a, and hn.m_2 goes to handler.i with its
                    // error. hn.l_2 launches work, and anything else throws.
                    if (event is hn.k) {
                        state = 1
                        if (handler.j(resultInstance, this) !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is hn.m_2) {
                            if (event !is hn.l_2) {
                                throw a9.j0_2(13)
                            }
                            // Both branches launch on the handler's scope and return without
                            // waiting. handler.b.b() decides whether params go in directly
                            // (variant 13) or wrapped in q_2 (variant 14).
                            if (handler.b.b()) {
                                val params: t0_2 = event.a
                                e0_2.w(f1_2.i(handler), null, p_2(handler, params, null, 13), 3)
                                return unit
                            }
                            val params: t0_2 = event.a
                            val action = q_2(params, 13)
                            e0_2.w(f1_2.i(handler), null, p_2(handler, action, null, 14), 3)
                            return unit
                        }
                        val error = event.a
                        state = 2
                        if (handler.i(error, this) !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            14 -> {
                val handler = arg as g_2
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val event = receiver as `in`.o_2
                    // Same routing as selector 13: in.l_2 goes to handler.j and in.n_2 to
                    // handler.i. in.m_2 is launched through zl.q_2 without waiting, and anything
                    // else throws.
                    if (event is `in`.l_2) {
                        state = 1
                        if (handler.j(resultInstance, this) !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is `in`.n_2) {
                            if (event !is `in`.m_2) {
                                throw a9.j0_2(13)
                            }
                            val action = zl.q_2(1, handler, event)
                            e0_2.w(f1_2.i(handler), null, p_2(handler, action, null, 14), 3)
                            return unit
                        }
                        val error = event.a
                        state = 2
                        if (handler.i(error, this) !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            15 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val flow = y0_2.h((receiver as bv.d_2).f as hu.i_2)
                    val action = zh.b_2(arg as Function1<Any?, Unit>, null, 1)
                    state = 1
                    if (y0_2.g(flow, action, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            16 -> {
                val manager = arg as o0_2
                val status = manager.s
                val display = manager.r
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                val failure: Throwable?
                if (currentState == 4) {
                    failure = receiver as Throwable?
                    t_2.d0(result)
                } else {
                    val removal: Any?
                    if (currentState == 3) {
                        t_2.d0(result)
                        removal = result
                    } else {
                        if (currentState == 2) {
                            t_2.d0(result)
                        } else {
                            // Step order: reset message (1), Removing status (2), removal (3),
                            // Idle status (4), final message (5). Each resume continues with the
                            // step after the one that suspended.
                            if (currentState == 0) {
                                t_2.d0(result)
                                val resetMessage = manager.b()
                                state = 1
                                display.d(resetMessage, this)
                                if (unit === suspended) {
                                    return suspended
                                }
                            } else if (currentState == 1) {
                                t_2.d0(result)
                            } else {
                                if (currentState != 5) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                t_2.d0(result)
                                return unit
                            }
                            state = 2
                            status.d(m4_2.Removing, this)
                            if (unit === suspended) {
                                return suspended
                            }
                        }
                        val remover = manager.k
                        val selection = manager.c.b
                        state = 3
                        removal = (remover as d_2).invoke(selection, this)
                        if (removal === suspended) {
                            return suspended
                        }
                    }
                    failure = removal as Throwable?
                    receiver = failure
                    state = 4
                    status.d(m4_2.Idle, this)
                    if (unit === suspended) {
                        return suspended
                    }
                }
                // A failure shows its own message. Without one, the message from manager.b() is
                // shown again, as at the start. Status is already Idle in both cases.
                val message: wm.c_2 = if (failure != null) xd.f_2.N(failure) else manager.b()
                receiver = null
                state = 5
                display.d(message, this)
                if (unit !== suspended) {
                    return unit
                }
                return suspended
            }

            17 -> {
                val manager = arg as o0_2
                val status = manager.s
                val display = manager.r
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState == 6) {
                    t_2.d0(result)
                    return unit
                }
                if (currentState != 5) {
                    val updateResult: ct.n_2?
                    val syncResult: Any?
                    if (currentState == 4) {
                        updateResult = receiver as ct.n_2?
                        t_2.d0(result)
                        syncResult = result
                    } else {
                        val updated: Any?
                        if (currentState == 3) {
                            t_2.d0(result)
                            updated = result
                        } else {
                            if (currentState == 2) {
                                t_2.d0(result)
                            } else {
                                if (currentState == 0) {
                                    t_2.d0(result)
                                    val resetMessage = manager.b()
                                    state = 1
                                    display.d(resetMessage, this)
                                    if (unit === suspended) {
                                        return suspended
                                    }
                                } else if (currentState == 1) {
                                    t_2.d0(result)
                                } else {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                state = 2
                                status.d(m4_2.Updating, this)
                                if (unit === suspended) {
                                    return suspended
                                }
                            }
                            state = 3
                            updated = o0_2.a(manager, this)
                            if (updated === suspended) {
                                return suspended
                            }
                        }
                        updateResult = updated as ct.n_2?
                        receiver = updateResult
                        state = 4
                        // The sync runs only when manager.C.b() and manager.u.value are both true.
                        // Otherwise its result is null.
                        syncResult = if ((manager.C.b.invoke() as Boolean) && (manager.u.value as Boolean)) {
                            val synced = manager.m.invoke(manager.c.b, this)
                            if (synced !== suspended) synced as ct.n_2? else synced
                        } else {
                            null
                        }
                        if (syncResult === suspended) {
                            return suspended
                        }
                    }
                    val syncOutcome = syncResult as ct.n_2?
                    val success = zq.m0_2.b
                    val unchanged = zq.l0_2.b
                    // Outcome table for the update and sync results, where null means that step
                    // gave nothing (a skipped sync is null). Both null gives unchanged. Both
                    // holding ct.m_2 gives message H. Only the update holding ct.m_2 gives G, and
                    // only the sync gives F. Anything else is success. For example, an update that
                    // isn't ct.m_2 with the sync skipped counts as success and calls manager.o.
                    val outcome: gv.b_2 = if (updateResult == null && syncOutcome == null) {
                        unchanged
                    } else if (updateResult != null && updateResult.a is ct.m_2 && syncOutcome != null && syncOutcome.a is ct.m_2) {
                        zq.k0_2(o0_2.H)
                    } else if (updateResult != null && updateResult.a is ct.m_2) {
                        zq.k0_2(o0_2.G)
                    } else if (syncOutcome != null && syncOutcome.a is ct.m_2) {
                        zq.k0_2(o0_2.F)
                    } else {
                        success
                    }
                    if (outcome is zq.k0_2) {
                        val message = outcome.b
                        receiver = null
                        state = 5
                        display.d(message, this)
                        if (unit === suspended) {
                            return suspended
                        }
                    } else if (outcome == success) {
                        manager.o.invoke()
                    } else if (outcome != unchanged) {
                        throw a9.j0_2(13)
                    }
                } else {
                    t_2.d0(result)
                }
                // Status goes back to Idle on every path that reaches here, including after an
                // error message and when the outcome is unchanged.
                receiver = null
                state = 6
                status.d(m4_2.Idle, this)
                if (unit !== suspended) {
                    return unit
                }
                return suspended
            }

            18 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val flow = y0_2.h(receiver as hu.i_2)
                    val collector = x_2(arg as Function1<Any?, Unit>, 27)
                    state = 1
                    if (flow.a(collector, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            19 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val scope = receiver as a0_2
                    val shown = arg as w0_2
                    val handler = n3(shown, 8)
                    state = 1
                    if (y1_2.d(scope, handler, this) === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            20 -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    throw pb.i_2.q(result)
                }
                t_2.d0(result)
                val screen = receiver as cr.c_2
                if (screen is d4_2) {
                    sheet = screen
                }
                // Collection starts only for a d4_2 screen with a non-null T0. Any other screen
                // finishes at once with unit.
                if (sheet != null) {
                    val events = sheet.T0
                    if (events != null) {
                        val collector = zl.g_2(arg as w0_2, 1)
                        state = 1
                        events.a(collector, this)
                        // The suspended marker is returned without checking what events.a
                        // returned.
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {
                val suspended = ht.a_2.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    t_2.d0(result)
                } else {
                    t_2.d0(result)
                    val visible: h2_2 = receiver as w0_2
                    // A false value finishes at once. visible is not checked again after the 1500
                    // ms wait, so the callback runs even if the value turned false during it.
                    if (!(visible.value as Boolean)) {
                        return unit
                    }
                    state = 1
                    if (e0_2.i(1500L, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is read when the wait ends, so a function set during the wait is
                // the one that runs.
                val onTimeout: h2_2 = arg as w0_2
                (onTimeout.value as st.a_2).invoke()
                return unit
            }
        }
    }
}
