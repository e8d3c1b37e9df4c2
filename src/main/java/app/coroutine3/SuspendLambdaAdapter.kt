/*
 * Runs 22 separate suspend bodies through one SuspendLambda subclass, with selector choosing which
 * body an instance runs. A caller invokes the instance as a two-argument function: invoke has
 * create build a fresh copy bound to the first argument and the completion, then starts that copy
 * with a success result. invokeSuspend switches first on selector and then on state, the resume
 * label. Bodies set state before a suspending call, return COROUTINE_SUSPENDED when that call
 * suspends, and on resume continue after the label, rethrowing any delivered failure through
 * getOrThrow. argument stays fixed for an instance's life, while the mutable receiver field also
 * carries values that must survive a suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.coroutine3

import app.dispatch2.ActionForwardingCollector
import android.net.Uri
import android.util.Log
import androidx.lifecycle.f1_2
import c3.a0_2
import co.j_2
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import ct.b0_2
import app.coroutines.v_2
import app.payment3.HideOnTapLambda
import eu.e0_2
import app.payment4.d4_2
import parcel.n_2
import hu.j1_2
import hu.h
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.first
import app.imaging.y1_2
import jt.i_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.SuspendLambda
import on.t0_2
import oq.s_2
import rs.h_2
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
import app.challenge.IntentConfirmationChallengeViewModel as r_2
import kotlinx.coroutines.flow.MutableSharedFlow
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
internal class SuspendLambdaAdapter : SuspendLambda, i_2, (Any?, Any?) -> Any? {
    /**
     * Resume label. It is 0 before the first run, and a body sets it to the label of the step it
     * is about to suspend in, so the next invokeSuspend call knows where to continue. A value the
     * running body does not handle raises IllegalStateException.
     */
    @JvmField
    var state: Int = 0

    /**
     * Fixed at construction. create copies it into each instance it builds, so invoke and
     * invokeSuspend on that copy reach the same body.
     */
    @JvmField
    val selector: Int

    /**
     * The body's fixed input, cast to a type that depends on selector: for example a Uri for 0, a
     * Preferences.Key for 7 and an o0_2 for 16 and 17.
     */
    @JvmField
    val argument: Any?

    @JvmField
    var receiver: Any? = null

    /**
     * Used when no receiver is bound at construction. Selectors 9, 10 and 19 fill receiver
     * afterwards from create's value argument, while 5, 16 and 17 start with it null and store
     * their own values there. The 2 passed to super matches the arity of the two-argument invoke.
     */
    constructor(argument: Any?, completion: Continuation<Any?>?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.argument = argument
    }

    /**
     * Binds an outer object as receiver, which the body casts to the instance whose members it
     * uses.
     */
    constructor(receiver: Any?, argument: Any?, completion: Continuation<Any?>?, selector: Int) : super(2, completion) {
        this.selector = selector
        this.receiver = receiver
        this.argument = argument
    }

    /**
     * Builds a new instance for each run, so each run starts at state 0 with its own labels and
     * the template's fields are left alone. receiver and argument are cast to the types the chosen
     * body expects, so a mismatched object fails here with ClassCastException. Only 9, 10 and 19
     * use value, storing it as receiver. Any selector not matched by a listed case produces an
     * instance with selector 21, which invokeSuspend runs in its else branch.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        @Suppress("NAME_SHADOWING")
        val completion = completion as Continuation<Any?>
        return when (selector) {
            0 -> SuspendLambdaAdapter(receiver as MeasurementManagerFutures, argument as Uri, completion, 0)
            1 -> SuspendLambdaAdapter(receiver as hu.i_2<*>, argument as os.a_2, completion, 1)
            2 -> SuspendLambdaAdapter(receiver as o_2, argument as s0_2, completion, 2)
            3 -> SuspendLambdaAdapter(receiver as x0_2, argument as g0_2, completion, 3)
            4 -> SuspendLambdaAdapter(receiver as e_2, argument as c_2, completion, 4)
            5 -> SuspendLambdaAdapter(argument as yn.a_2, completion, 5)
            6 -> SuspendLambdaAdapter(receiver as zh.c_2, argument as Function1<*, *>, completion, 6)
            7 -> SuspendLambdaAdapter(receiver as zh.c_2, argument as Preferences.Key<*>, completion, 7)
            8 -> SuspendLambdaAdapter(receiver as IntentConfirmationChallengeActivity, argument as w0_2<*>, completion, 8)
            9 -> {
                // For 9, 10 and 19 the receiver is not copied from this instance; it is the value
                // that invoke passes as p1.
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
            18 -> SuspendLambdaAdapter(receiver as hu.i_2<*>, argument as Function1<*, *>, completion, 18)
            19 -> {
                val lambda = SuspendLambdaAdapter(argument as w0_2<*>, completion, 19)
                lambda.receiver = value
                lambda
            }

            20 -> SuspendLambdaAdapter(receiver as cr.c_2, argument as w0_2<*>, completion, 20)
            else -> SuspendLambdaAdapter(receiver as w0_2<*>, argument as w0_2<*>, completion, 21)
        }
    }

    /**
     * Entry point when the instance is used as a function value: p1 is the first parameter and p2
     * the completion. Selectors 9, 10 and 19 expect their own event or scope type as p1; all
     * others expect a CoroutineScope, which create ignores for them. The new instance is started
     * with Result.success(b0_2.a), so the first getOrThrow in the body passes.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (selector) {
            9 -> (create(p1 as zl.d_2, p2 as Continuation<*>) as SuspendLambdaAdapter).invokeSuspend(Result.success(b0_2.a))
            10 -> (create(p1 as c0_2, p2 as Continuation<*>) as SuspendLambdaAdapter).invokeSuspend(Result.success(b0_2.a))
            19 -> (create(p1 as a0_2, p2 as Continuation<*>) as SuspendLambdaAdapter).invokeSuspend(Result.success(b0_2.a))
            else -> (create(p1 as kotlinx.coroutines.CoroutineScope, p2 as Continuation<*>) as SuspendLambdaAdapter).invokeSuspend(Result.success(b0_2.a))
        }
    }

    /** Runs [block] with this body as its continuation: COROUTINE_SUSPENDED or its result. */
    private fun call(block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(this)

    /**
     * Returns COROUTINE_SUSPENDED when a nested call suspended; the coroutine machinery then calls
     * back here with that call's outcome as result. Otherwise it returns the body's final value,
     * which for many bodies is unit.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Read only by selectors 13 and 14, which pass it to handler.j.
        val resultInstance = yp.n_2.a
        // Used only by selector 20, to hold the receiver when it is a d4_2.
        var sheet: d4_2? = null
        // Shared default return value. Bodies that start a call and then fall through to their
        // return overwrite it with COROUTINE_SUSPENDED when that call suspended, so the marker is
        // passed on.
        var unit: Any? = b0_2.a
        val arg = argument
        // Read only by selector 2. It stays true unless a stored setting says false.
        var enabled = true
        when (selector) {
            // Awaits loader.registerTrigger(uri) once at label 1. On resume only a failure
            // matters: getOrThrow rethrows it, and any returned value is dropped in favour of
            // unit.
            0 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        // Any label other than 0 or 1 means this instance was resumed in a state
                        // this body never sets; the other bodies use the same guard.
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val loader = (receiver as MeasurementManagerFutures).database
                    val uri = arg as Uri
                    // Set before the call, so that if registerTrigger suspends, the next
                    // invokeSuspend takes the resume branch instead of starting the call again.
                    state = 1
                    if (call { loader.registerTrigger(uri) } === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Collects the receiver flow at label 1 with an os.d_2 collector built from the
            // argument and 3. The body ends when collection ends, or rethrows the collection's
            // failure on resume.
            1 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = receiver as hu.i_2<Any?>
                    // The collector is built before state changes, so a failure while building it
                    // leaves the instance at label 0.
                    val collector = os.d_2(arg as os.a_2, 3)
                    state = 1
                    if (call { flow.a(collector) } === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Checks registered subscribers and then settings before registering a lifecycle
            // listener. Label 1 awaits registry.b() and label 2 awaits settings.b().
            2 -> {
                val sessions = receiver as o_2
                val settings = sessions.b
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0 && currentState != 1) {
                    if (currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    // On resume at label 1 the subscriber map is the delivered result value. At
                    // label 0 it is the direct return value of registry.b() when that call did not
                    // suspend.
                    val subscribers: Any?
                    if (currentState != 0) {
                        result.getOrThrow()
                        subscribers = result.getOrNull()
                    } else {
                        result.getOrThrow()
                        val registry = yi.c_2.a
                        state = 1
                        subscribers = call { registry.b() }
                        if (subscribers === suspended) {
                            return suspended
                        }
                    }
                    // When no subscriber's a.i() is true, the body logs and ends without reading
                    // settings or registering a listener. An empty map counts as "none", so it
                    // ends here too.
                    if ((subscribers as Map<*, *>).values.none { (it as ph.i_2).a.i() }) {
                        Log.d("FirebaseSessions", "No Sessions subscribers. Not listening to lifecycle events.")
                        return unit
                    }
                    // settings.b() is awaited only for its effect; its return value is not read.
                    state = 2
                    if (call { settings.b() } === suspended) {
                        return suspended
                    }
                }
                // The local value takes precedence over the remote one. With both null, enabled
                // stays true and the listener is registered. Example: local null and remote false
                // give enabled false, so only the debug line is logged.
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
                    // app.a() runs first, then the new xi.n_2(0) listener is appended to app.j.
                    val app = sessions.a
                    val listener = xi.n_2(0)
                    app.a()
                    app.j.add(listener)
                }
                return unit
            }

            // Updates the data store through manager.e with a v0_2 transform at label 1, and falls
            // back only if that update throws an Exception. In the fallback it refreshes the
            // session and awaits x0_2.a at label 2.
            3 -> {
                val sessionData = arg as g0_2
                val manager = receiver as x0_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                // error is only ever an Exception from the update, thrown at once or delivered on
                // resume at label 1. A successful update, or a completed fallback at label 2,
                // returns unit straight away. A Throwable that is not an Exception is not caught
                // and propagates.
                val error: Exception = if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return unit
                    }
                    try {
                        result.getOrThrow()
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                } else {
                    result.getOrThrow()
                    try {
                        val dataStore = manager.e
                        val transform = v0_2(manager, null, 1)
                        state = 1
                        if (call { dataStore.a(transform) } === suspended) {
                            return suspended
                        }
                        return unit
                    } catch (e: Exception) {
                        e
                    }
                }
                Log.d("FirebaseSessions", "App foregrounded, failed to update data. Message: " + error.message)
                // manager.d(sessionData) gates the fallback: false ends the body after the log
                // line.
                if (!manager.d(sessionData)) {
                    return unit
                }
                // manager.b.a builds details from the session's a field. A copy of sessionData
                // that holds those details replaces manager.h, and a v_2 block is handed to e0_2.w
                // before x0_2.a is awaited with reason FALLBACK.
                val details: k0_2 = manager.b.a(sessionData.a)
                manager.h = g0_2.a(sessionData, details, null, null, 4)
                val repository = manager.c as p0_2
                e0_2.w(e0_2.b(repository.e), null, v_2(repository, details, null), 3)
                val sessionId = details.a
                val reason = u0_2.FALLBACK
                state = 2
                if (call { x0_2.a(manager, sessionId, reason) } !== suspended) {
                    return unit
                }
                return suspended
            }

            // Loads items for the request when request.g is set, then runs an no.o_2 block over
            // them through e0_2.G with loader.b. When request.g is null, no load happens and the
            // block receives null items.
            4 -> {
                val loader = arg as c_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val items: List<*>?
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        return unit
                    }
                    result.getOrThrow()
                    items = result.getOrNull() as List<*>?
                } else {
                    result.getOrThrow()
                    val request = receiver as e_2
                    // Nothing is awaited at label 1 in this branch, so execution goes straight to
                    // the e0_2.G step.
                    if (request.g == null) {
                        items = null
                    } else {
                        val source: l_2 = loader.a
                        state = 1
                        val loaded = call { source.a(request) }
                        if (loaded === suspended) {
                            return suspended
                        }
                        items = loaded as List<*>?
                    }
                }
                val context = loader.b
                val block = no.o_2(loader, items, null, 19)
                state = 2
                // e0_2.G is given this as its continuation rather than going through call, so if
                // it suspends it resumes here at label 2, where only its failure is checked.
                if (e0_2.G(context, block, this) !== suspended) {
                    return unit
                }
                return suspended
            }

            // Prepares the integrity manager at label 1, then looks up the consumer at label 2 and
            // maps the lookup outcome to one of the yn result types.
            5 -> {
                var interactor = arg as yn.a_2
                val accountManager: y_2 = interactor.c
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val lookupResult: Any?
                if (currentState != 0 && currentState != 1) {
                    if (currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    // The interactor was saved in receiver just before the lookup, and it is read
                    // back from there after resuming at label 2.
                    interactor = receiver as yn.a_2
                    result.getOrThrow()
                    lookupResult = result.getOrNull()
                } else {
                    val prepareResult: Any?
                    if (currentState != 0) {
                        result.getOrThrow()
                        prepareResult = result.getOrNull()
                    } else {
                        result.getOrThrow()
                        val integrityManager = interactor.b
                        state = 1
                        prepareResult = call { integrityManager.a() }
                        if (prepareResult === suspended) {
                            return suspended
                        }
                    }
                    // A Result.Failure from the prepare step is reported with the
                    // LINK_NATIVE_FAILED_TO_PREPARE_INTEGRITY_MANAGER event and returned as
                    // yn.c_2, and no lookup takes place.
                    val failure = (prepareResult as? Result.Failure)?.exception
                    if (failure != null) {
                        val errorReporter = interactor.e
                        val errorEvent = aq.d_2.LINK_NATIVE_FAILED_TO_PREPARE_INTEGRITY_MANAGER
                        l0.m_2.L(errorReporter, errorEvent, pe.a0_2.d(failure), null, 4)
                        return yn.c_2(failure)
                    }
                    val config: h0_2 = interactor.d
                    // The account is read once from the state flow's current value, so later
                    // changes to that flow during this run are not seen.
                    val account: j_2? = ((accountManager.a.b.a as kotlinx.coroutines.flow.StateFlow<*>).value as vn.d_2).a
                    // The account's email takes precedence. config.f.b is used only when there is no
                    // account or its email is null. With neither, no lookup is made and yn.e_2.a is
                    // returned.
                    val lookupValue: String? = account?.email ?: config.f.b
                    if (lookupValue == null) {
                        return yn.e_2.a
                    }
                    val consumerType = i3_2.CUSTOMER_OBJECT
                    val sessionValue = config.b()
                    receiver = interactor
                    state = 2
                    // k receives this as its continuation, so when it suspends, its result arrives
                    // as result on resume at label 2.
                    lookupResult = accountManager.k(lookupValue, consumerType, false, sessionValue, this)
                    if (lookupResult === suspended) {
                        return suspended
                    }
                }
                // The lookup result is unwrapped by nb.n_2.F and mapped: m0_2 and l0_2 both give
                // yn.e_2.a, j0_2 gives yn.c_2, i0_2 gives yn.b_2, wn.k0_2 gives yn.d_2, and any
                // other type throws a9.j0_2(13).
                val outcome = nb.n_2.F(lookupResult)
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

            // Edits preferences through dataStore.updateData at label 1, guarded by the editing
            // flag so that a nested edit on the same storage throws. The flag is set before the
            // update and cleared on each exit: a normal return, a failure thrown at once or
            // delivered on resume, and a failed cast of the result.
            6 -> {
                val storage = receiver as zh.c_2
                val editing = storage.b
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val updated: Any? = if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    try {
                        result.getOrThrow()
                        result.getOrNull()
                    } catch (e: Throwable) {
                        editing.set(false)
                        throw e
                    }
                } else {
                    result.getOrThrow()
                    // A true flag means an edit on this storage is already in progress.
                    if (editing.get() == true) {
                        throw IllegalStateException("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                    }
                    // Set outside the try: if the guard above throws, the flag belongs to the
                    // outer edit and must stay set.
                    editing.set(true)
                    try {
                        val dataStore = storage.c
                        val transform = zh.b_2(arg as Function1<Any?, Unit>, null, 0)
                        state = 1
                        val edited = call { dataStore.updateData(v5.c_2(transform, null, 1)) }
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
                // If the update result is not Preferences, the flag is cleared before the
                // ClassCastException escapes.
                val preferences = try {
                    updated as Preferences
                } catch (e: Throwable) {
                    editing.set(false)
                    throw e
                }
                // A normal exit clears the flag before returning the updated preferences.
                editing.set(false)
                return preferences
            }

            // Reads the first preferences snapshot at label 1 and returns the value stored under
            // the argument key. When the snapshot is null or the key has no value, it returns -1L.
            7 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val first: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    first = result.getOrNull()
                } else {
                    result.getOrThrow()
                    val data = (receiver as zh.c_2).c.data
                    state = 1
                    first = call { data.first() }
                    if (first === suspended) {
                        return suspended
                    }
                }
                val preferences = first as Preferences?
                if (preferences != null) {
                    val key = arg as Preferences.Key<*>
                    var value: Any? = preferences.asMap()[key]
                    // A byte array value is copied, so a caller that changes the returned array
                    // does not change the array held by the snapshot.
                    if (value is ByteArray) {
                        value = value.copyOf()
                    }
                    if (value != null) {
                        return value
                    }
                }
                // Example: a key absent from the snapshot gives asMap()[key] == null, so -1L is
                // returned.
                return -1L
            }

            // Collects the view model's shared flow d at label 1, with a zl.g_2 collector built
            // from the argument and 0.
            8 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    // J0.value is read once when the body starts, so the collected flow belongs to
                    // the view model current at that moment.
                    val events: MutableSharedFlow<Any?> = ((receiver as IntentConfirmationChallengeActivity).J0.value as r_2).d
                    val collector = zl.g_2(arg as w0_2<Any?>, 0)
                    state = 1
                    call { events.collect(collector) }
                    unit = suspended
                }
                return unit
            }

            // Turns one event into one emission. zl.b_2 emits unit to viewModel.c at label 1,
            // zl.c_2 emits k(event.a) to e at label 2, and zl.a_2 emits zl.j_2(event.a) to e at
            // label 3; any other type throws a9.j0_2(13). On resume from any of the three labels,
            // only the failure is checked.
            9 -> {
                val viewModel = arg as r_2
                val effects: MutableSharedFlow<Any?> = viewModel.e
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2 && currentState != 3) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = receiver as zl.d_2
                    // An emission that completes without suspending returns unit at once; one that
                    // suspends falls through and returns the marker.
                    if (event is zl.b_2) {
                        val dismissals = viewModel.c
                        state = 1
                        if (call { dismissals.emit(unit) } !== suspended) {
                            return unit
                        }
                    } else if (event is zl.c_2) {
                        val effect = k(event.a)
                        state = 2
                        if (call { effects.emit(effect) } !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is zl.a_2) {
                            throw a9.j0_2(13)
                        }
                        val effect = zl.j_2(event.a)
                        state = 3
                        if (call { effects.emit(effect) } !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            // Acts only when the receiver's h is false and v0.b returns a q0_2. In that case it
            // passes 50L to e0_2.i at label 1 and then calls viewModel.s(true); otherwise it ends
            // at once.
            10 -> {
                val viewModel = arg as n0_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState == 0) {
                    result.getOrThrow()
                    // The check happens before the wait and is not repeated after resuming.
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
                    result.getOrThrow()
                }
                viewModel.s(true)
                return unit
            }

            // Creates a payment method for params through n0_2.j at label 1, then handles success
            // and failure separately.
            11 -> {
                val params = arg as q6_2
                val viewModel = receiver as n0_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val creation: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    creation = result.getOrNull()
                } else {
                    result.getOrThrow()
                    state = 1
                    creation = call { n0_2.j(viewModel, params) }
                    if (creation === suspended) {
                        return suspended
                    }
                }
                // A result that isn't Result.Failure is treated as the created a6_2.
                if (creation !is Result.Failure) {
                    val paymentMethod = creation as a6_2
                    // A created a6_2 whose e is s5.S0 and whose x0?.f is null updates screen state
                    // w0 with a zm.x0_2. Any other success hands a zm.e0_2 block to e0_2.w with
                    // r0.
                    if (paymentMethod.e == s5.S0 && paymentMethod.x0?.f == null) {
                        val screenState = viewModel.w0
                        val update = zm.x0_2(s_2(paymentMethod, null, null))
                        screenState.k(null, update)
                    } else {
                        e0_2.w(f1_2.i(viewModel), viewModel.r0, zm.e0_2(viewModel, paymentMethod, null, 0), 2)
                    }
                }
                val failure = (creation as? Result.Failure)?.exception
                // On failure the error is logged through Y.b with params.a. Each zm.o0_2 entry in
                // u0 is then copied with the message from xd.f_2.N(failure) and a flag set from
                // entry.e != null; entries of other types are kept as they are.
                if (failure != null) {
                    viewModel.Y.b("Failed to create payment method for " + params.a, failure)
                    val entries = viewModel.u0
                    var current: Any?
                    var updated: List<zm.s0_2>
                    // Read-map-compareAndSet loop: if another writer replaces u0's list between
                    // the read and the set, the map is redone on the new list, so that writer's
                    // change is not overwritten.
                    do {
                        val value = entries.value
                        current = value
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
                    } while (!entries.compareAndSet(current as List<zm.s0_2>, updated))
                }
                return unit
            }

            // Awaits viewModel.f.q() at label 1. On resume at label 2, a bn.b_2 payment result is
            // recorded through n0_2.h with the argument as the saved flag, and the result is then
            // passed to ac.g_2.x.
            12 -> {
                val viewModel = receiver as n0_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val loaded: Any?
                if (currentState != 0) {
                    if (currentState != 1) {
                        if (currentState != 2) {
                            throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                        }
                        result.getOrThrow()
                        // The delivered value is cast to bn.c_2 before the type check, so any
                        // other type throws ClassCastException here.
                        val paymentResult = result.getOrNull() as bn.c_2
                        val isSaved = arg as Boolean?
                        if (paymentResult is bn.b_2) {
                            n0_2.h(viewModel, oq.h_2.a, "google_pay", isSaved)
                        }
                        ac.g_2.x(paymentResult)
                        return unit
                    }
                    result.getOrThrow()
                    loaded = result.getOrNull()
                } else {
                    result.getOrThrow()
                    state = 1
                    loaded = call { viewModel.f.q() }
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

            // Routes an n_2 event to the handler. hn.k calls handler.j at label 1, hn.m_2 calls
            // handler.i with its error at label 2, hn.l_2 hands a p_2 block to e0_2.w without
            // suspending, and any other type throws a9.j0_2(13).
            13 -> {
                val event = receiver as n_2
                val handler = arg as g_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    if (event is hn.k) {
                        state = 1
                        if (call { handler.j(resultInstance) } !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is hn.m_2) {
                            if (event !is hn.l_2) {
                                throw a9.j0_2(13)
                            }
                            // handler.b.b() picks between passing the event's params straight into
                            // p_2 with variant 13 and wrapping them in q_2(params, 13) first with
                            // variant 14.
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
                        if (call { handler.i(error) } !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            // Routes `in`.o_2 events in the same way: l_2 calls handler.j at label 1, n_2 calls
            // handler.i with its error at label 2, m_2 hands a p_2 block built from a zl.q_2
            // action to e0_2.w, and any other type throws a9.j0_2(13).
            14 -> {
                val handler = arg as g_2
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1 && currentState != 2) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val event = receiver as `in`.o_2
                    if (event is `in`.l_2) {
                        state = 1
                        if (call { handler.j(resultInstance) } !== suspended) {
                            return unit
                        }
                    } else {
                        if (event !is `in`.n_2) {
                            if (event !is `in`.m_2) {
                                throw a9.j0_2(13)
                            }
                            // This branch launches nothing that this body waits for, so it returns
                            // unit without changing state.
                            val action = zl.q_2(1, handler, event)
                            e0_2.w(f1_2.i(handler), null, p_2(handler, action, null, 14), 3)
                            return unit
                        }
                        val error = event.a
                        state = 2
                        if (call { handler.i(error) } !== suspended) {
                            return unit
                        }
                    }
                    unit = suspended
                }
                return unit
            }

            // Collects h() of the receiver's f at label 1 with an inline collector that passes
            // each value to a zh.b_2 action built from the argument. The body ends when collection
            // ends.
            15 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = ((receiver as bv.d_2).f as hu.i_2<Any?>).h()
                    val action = zh.b_2(arg as Function1<Any?, Unit>, null, 1)
                    state = 1
                    // The anonymous collector forwards each value d receives to action, so a
                    // failure in action ends the collection and reaches this body on resume.
                    if (call { flow.a(object : hu.j_2<Any?> { override suspend fun d(value: Any?) = action(value) }) } === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Removes the current selection in five steps, each awaiting an emission or call.
            // Label 1 resets display with manager.b(), 2 sets status Removing, 3 calls remover k
            // with c.b, 4 sets status Idle, and 5 shows the final message.
            16 -> {
                val manager = arg as o0_2
                val status = manager.s
                val display = manager.r
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                val failure: Throwable?
                if (currentState == 4) {
                    // The remover's result was kept in receiver across the Idle emission at label
                    // 4, so it is read back from there rather than from result.
                    failure = receiver as Throwable?
                    result.getOrThrow()
                } else {
                    val removal: Any?
                    if (currentState == 3) {
                        result.getOrThrow()
                        removal = result.getOrNull()
                    } else {
                        if (currentState == 2) {
                            result.getOrThrow()
                        } else {
                            if (currentState == 0) {
                                result.getOrThrow()
                                val resetMessage = manager.b()
                                state = 1
                                if (call { display.emit(resetMessage) } === suspended) {
                                    return suspended
                                }
                            } else if (currentState == 1) {
                                result.getOrThrow()
                            } else {
                                if (currentState != 5) {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                result.getOrThrow()
                                return unit
                            }
                            state = 2
                            if (call { status.emit(m4_2.Removing) } === suspended) {
                                return suspended
                            }
                        }
                        val remover = manager.k
                        val selection = manager.c.b
                        state = 3
                        removal = call { remover(selection) }
                        if (removal === suspended) {
                            return suspended
                        }
                    }
                    // A non-null removal result is treated as the failure; null means the removal
                    // succeeded.
                    failure = removal as Throwable?
                    receiver = failure
                    state = 4
                    if (call { status.emit(m4_2.Idle) } === suspended) {
                        return suspended
                    }
                }
                // Example: a remover that returns an exception puts xd.f_2.N(exception) on
                // display, while one that returns null puts manager.b() on display again. receiver
                // is cleared so it no longer holds the failure.
                val message: wm.c_2? = if (failure != null) xd.f_2.N(failure) else manager.b()
                receiver = null
                state = 5
                if (call { display.emit(message) } !== suspended) {
                    return unit
                }
                return suspended
            }

            // Updates the selection in six steps. Label 1 resets display, 2 sets status Updating,
            // 3 runs o0_2.a, 4 runs an optional sync through manager.m, 5 shows an error message,
            // and 6 sets status Idle.
            17 -> {
                val manager = arg as o0_2
                val status = manager.s
                val display = manager.r
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState == 6) {
                    result.getOrThrow()
                    return unit
                }
                if (currentState != 5) {
                    val updateResult: Result<*>?
                    val syncResult: Any?
                    if (currentState == 4) {
                        // The update result was saved in receiver before the sync call, so it
                        // survives that suspension and is read back at label 4.
                        updateResult = receiver as Result<*>?
                        result.getOrThrow()
                        syncResult = result.getOrNull()
                    } else {
                        val updated: Any?
                        if (currentState == 3) {
                            result.getOrThrow()
                            updated = result.getOrNull()
                        } else {
                            if (currentState == 2) {
                                result.getOrThrow()
                            } else {
                                if (currentState == 0) {
                                    result.getOrThrow()
                                    val resetMessage = manager.b()
                                    state = 1
                                    if (call { display.emit(resetMessage) } === suspended) {
                                        return suspended
                                    }
                                } else if (currentState == 1) {
                                    result.getOrThrow()
                                } else {
                                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                                }
                                state = 2
                                if (call { status.emit(m4_2.Updating) } === suspended) {
                                    return suspended
                                }
                            }
                            state = 3
                            updated = call { o0_2.a(manager) }
                            if (updated === suspended) {
                                return suspended
                            }
                        }
                        updateResult = updated as Result<*>?
                        receiver = updateResult
                        state = 4
                        // The sync runs only when C.b() and u.value are both true. Otherwise
                        // syncResult is null, which the table below treats as a sync that gave
                        // nothing.
                        syncResult = if ((manager.C.b.invoke() as Boolean) && (manager.u.value as Boolean)) {
                            val synced = manager.m.invoke(manager.c.b, this)
                            if (synced !== suspended) synced as Result<*>? else synced
                        } else {
                            null
                        }
                        if (syncResult === suspended) {
                            return suspended
                        }
                    }
                    val syncOutcome = syncResult as Result<*>?
                    val success = zq.m0_2.b
                    val unchanged = zq.l0_2.b
                    // Outcome table for the update and sync results, where null means that step
                    // gave nothing (a skipped sync is null). Both null gives unchanged. Both
                    // holding Result.Failure gives message H. Only the update holding Result.Failure gives G, and
                    // only the sync gives F. Anything else is success. For example, an update that
                    // isn't Result.Failure with the sync skipped counts as success and calls manager.o.
                    val outcome: Any = if (updateResult == null && syncOutcome == null) {
                        unchanged
                    } else if (updateResult != null && updateResult.value is Result.Failure && syncOutcome != null && syncOutcome.value is Result.Failure) {
                        zq.k0_2(o0_2.H)
                    } else if (updateResult != null && updateResult.value is Result.Failure) {
                        zq.k0_2(o0_2.G)
                    } else if (syncOutcome != null && syncOutcome.value is Result.Failure) {
                        zq.k0_2(o0_2.F)
                    } else {
                        success
                    }
                    // An error outcome shows its message at label 5 and then continues to Idle.
                    // success calls manager.o() without suspending, unchanged does neither, and
                    // any other value throws a9.j0_2(13).
                    if (outcome is zq.k0_2) {
                        val message = outcome.b
                        receiver = null
                        state = 5
                        if (call { display.emit(message) } === suspended) {
                            return suspended
                        }
                    } else if (outcome == success) {
                        manager.o.invoke()
                    } else if (outcome != unchanged) {
                        throw a9.j0_2(13)
                    }
                } else {
                    // Resuming after the error message at label 5 continues straight to the Idle
                    // emission.
                    result.getOrThrow()
                }
                // All paths that finish without throwing end by setting status Idle at label 6.
                receiver = null
                state = 6
                if (call { status.emit(m4_2.Idle) } !== suspended) {
                    return unit
                }
                return suspended
            }

            // Collects h() of the receiver flow at label 1 with an ActionForwardingCollector built
            // from the argument function and 27.
            18 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val flow = (receiver as hu.i_2<Any?>).h()
                    val collector = ActionForwardingCollector(arg as Function1<Any?, Unit>, 27)
                    state = 1
                    if (call { flow.a(collector) } === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Calls y1_2.d at label 1 with the a0_2 scope taken from create's value and a
            // HideOnTapLambda built from the argument and 8.
            19 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val scope = receiver as a0_2
                    val shown = arg as w0_2<Any?>
                    val handler = HideOnTapLambda(shown, 8)
                    state = 1
                    if (call { y1_2.d(scope, handler) } === suspended) {
                        unit = suspended
                    }
                }
                return unit
            }

            // Collects the sheet's T0 at label 1 with a zl.g_2 collector built from the argument
            // and 1. When the receiver is not a d4_2 or its T0 is null, the body returns unit at
            // once.
            20 -> {
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                    throw KotlinNothingValueException()
                }
                result.getOrThrow()
                val screen = receiver as cr.c_2
                if (screen is d4_2) {
                    sheet = screen
                }
                // A null sheet or null T0 leaves state at 0 and unit unchanged, so nothing was
                // started.
                if (sheet != null) {
                    val events = sheet.T0
                    if (events != null) {
                        val collector = zl.g_2(arg as w0_2<Any?>, 1)
                        state = 1
                        call { events.collect(collector) }
                        unit = suspended
                    }
                }
                return unit
            }

            else -> {
                // When the receiver's value is true, passes 1500L to e0_2.i at label 1 and then
                // invokes the function held in the argument's value. When the value is false, it
                // ends at once.
                val suspended = kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
                val currentState = state
                if (currentState != 0) {
                    if (currentState != 1) {
                        throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                    }
                    result.getOrThrow()
                } else {
                    result.getOrThrow()
                    val visible = receiver as w0_2<*>
                    if (!(visible.value as Boolean)) {
                        return unit
                    }
                    state = 1
                    if (e0_2.i(1500L, this) === suspended) {
                        return suspended
                    }
                }
                // The callback is read from the argument after the wait, so the function held at
                // that moment is the one invoked.
                val onTimeout = arg as w0_2<*>
                (onTimeout.value as () -> Any?).invoke()
                return unit
            }
        }
    }
}
