/*
 * Packs many unrelated bodies into one two-argument suspend lambda, and caseIndex picks which body
 * invokeSuspend runs. A caller calls invoke with a value and a continuation. invoke calls create
 * to build a fresh instance for that call, then runs that instance's invokeSuspend once. captured
 * is fixed when the object is built. receiver is either the value passed to invoke or a value
 * bound at construction, depending on the case. The bodies do compare-and-set updates of state
 * flows, assign live-data values, fetch over HTTP, read and write fraud data in shared
 * preferences, and launch payment coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow2

import android.content.SharedPreferences
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.accounts.LinkAccountCallback
import app.cinema.model.AreaViewModel as CinemaArea
import app.cinema.model.MovieCardFocusListener
import app.cinema.model.PromoViewModel
import androidx.datastore.preferences.MIGRATE_ALL_KEYS
import app.dispatch.LoaderException
import app.disposal.DisposableHelper
import app.events.EventBusHolder
import app.fraud.FraudDetectionData
import app.imaging.ConfirmationMapper
import app.parcel2.EventHandler
import app.payment.config.FraudSession
import app.payment.ui.PaymentMethodModel
import app.payment2.ActionConfirmation
import app.payment2.CancelledConfirmation
import app.payment2.CompletedConfirmation
import app.payment2.ConfirmationResult
import app.payment2.ExternalConfirmation
import app.payment2.NullConfirmation
import app.payment2.RedirectConfirmation
import app.payments.PaymentViewModel
import app.payments.SwitchingPaymentLambda
import app.reporting.ErrorReporter
import app.resources.Resource
import app.response.handlers.PaymentCoroutine
import app.payment.ui.CoroutineScopeHolder
import app.selection.PaymentMethodState
import app.session.PaymentSessionState
import vq.PaymentStatus
import app.settings.AppSettings
import app.sheet.di.ConfirmationHolder
import app.sheet.di.ConfirmationUiState
import app.sheet.di.ConfirmationViewModel
import paymentsheet.DefaultStrategy
import paymentsheet.NoOpStrategy
import paymentsheet.ShippingState
import app.support.ServiceHolder
import x1.h2_2 as StateValue
import androidx.datastore.preferences.core.Preferences as ConfigMap
import app.versioning.VersionedState
import app.versioning.VersionedStateImpl
import app.viewmodel2.CinemaViewModel
import app.viewmodel2.DashboardViewModel
import app.viewmodel2.SelectableListViewModel
import app.viewmodels.ViewModelSettings
import com.google.android.gms.internal.measurement.g5_2
import com.stripe.android.link.LinkActivity
import io.sentry.internal.debugmeta.c_2
import java.net.HttpURLConnection
import java.net.URL
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import org.json.JSONObject

/**
 * Suspend lambda that runs one of several bodies, selected by [caseIndex].
 */
@Suppress("UNCHECKED_CAST")
internal class SwitchingSuspendLambda : SuspendLambda, Function2<Any?, Any?, Any?> {
    /**
     * Selects the body to run. create maps any value outside 0 to 19 to 20, which falls to the
     * else branch of invokeSuspend.
     */
    val caseIndex: Int
    /**
     * Per-call input. For cases 0, 1, 2, 4, 10, 11, 12, 13, 15, 16 and 18, create sets it from the
     * invoke argument. For the others it is copied from the instance that create was called on.
     */
    var receiver: Any? = null
    /**
     * Context object fixed at construction; each case casts it to the type its body needs.
     */
    val captured: Any?

    constructor(captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.captured = captured
    }

    /**
     * Used when receiver is already bound, so create can copy it unchanged into the new instance.
     */
    constructor(receiver: Any?, captured: Any?, completion: Continuation<Any?>?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.receiver = receiver
        this.captured = captured
    }

    /**
     * Builds a new instance for each call, so concurrent invocations never share a receiver.
     * Example: with caseIndex 0, create("abc", c) gives an instance whose receiver is "abc"; with
     * caseIndex 5 the original receiver is kept; with caseIndex 25 the instance gets index 20.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        val lambda = when (caseIndex) {
            0, 1, 2, 4, 10, 11, 12, 13, 15, 16, 18 -> {
                val created = SwitchingSuspendLambda(captured, continuation, caseIndex)
                created.receiver = value
                created
            }
            3, 5, 6, 7, 8, 9, 14, 17, 19 -> SwitchingSuspendLambda(receiver, captured, continuation, caseIndex)
            else -> SwitchingSuspendLambda(receiver, captured, continuation, 20)
        }
        return lambda as Continuation<Unit>
    }

    /**
     * p2 must be a Continuation, or the cast throws ClassCastException. For cases 1, 2, 4, 10, 13
     * and 14 the body's own result is returned (a stream, session, Boolean or key), while most
     * other cases return Unit.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val lambda = create(p1, p2 as Continuation<*>) as SwitchingSuspendLambda
        return when (caseIndex) {
            1, 2, 4, 10, 13, 14 -> lambda.invokeSuspend(Result.success(Unit))
            18 -> {
                lambda.invokeSuspend(Result.success(Unit))
                throw NullPointerException()
            }
            else -> {
                lambda.invokeSuspend(Result.success(Unit))
                Unit
            }
        }
    }

    /**
     * The result argument is never read; each body runs straight through and returns its value
     * without suspending.
     */
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                val text = receiver as String
                val viewModel = captured as StateViewModel
                val stateFlow = viewModel.stateFlow
                // Read, copy with the new text, then compare-and-set. If another writer changed
                // the value in between, the set fails and the copy is redone from the fresh value,
                // so concurrent edits to other fields are kept.
                while (true) {
                    val current = stateFlow.value
                    if (stateFlow.compareAndSet(current, current.copy(text = text))) break
                }
                return Unit
            }
            1 -> {
                val holder = captured as ServiceHolder
                // Any exception from parsing the URL, connecting or casting is captured instead of
                // thrown. Only a 200 response yields a stream, and the stream is not closed here.
                val inputStream = runCatching {
                    val url = holder.url as String
                    val connection = URL(url).openConnection()
                    val httpConnection = connection as HttpURLConnection
                    httpConnection.doInput = true
                    httpConnection.connect()
                    if (httpConnection.responseCode == 200) httpConnection.inputStream else null
                }
                // Only thrown errors are reported; a non-200 response returns null without a
                // report.
                val error = inputStream.exceptionOrNull()
                if (error != null) {
                    (holder.reporter as ErrorReporter).report(error)
                }
                return inputStream.getOrNull()
            }
            2 -> {
                val store = captured as c_2
                // If reading or parsing the stored data fails, runCatching turns the failure into
                // a null result.
                val session = runCatching {
                    val preferences = (store.c as Lazy<*>).value as SharedPreferences
                    val raw = preferences.getString("key_fraud_detection_data", null)
                    val jsonObject = JSONObject(raw ?: "")
                    val guid = g5_2.D("guid", jsonObject)
                    // A session is built only when all three lookups (guid, muid, sid) are
                    // non-null; any null gives null.
                    if (guid != null) {
                        val muid = g5_2.D("muid", jsonObject)
                        if (muid != null) {
                            val sid = g5_2.D("sid", jsonObject)
                            if (sid != null) {
                                // optLong supplies -1 when the stored object has no timestamp.
                                FraudSession(jsonObject.optLong("timestamp", -1L), guid, muid, sid)
                            } else null
                        } else null
                    } else null
                }
                return session.getOrNull()
            }
            3 -> {
                // The resource is disposed only while the holder reports itself active; otherwise
                // the call does nothing.
                if ((receiver as CoroutineScopeHolder).active) {
                    DisposableHelper.dispose(captured as Resource)
                }
                return Unit
            }
            4 -> {
                val state = receiver as VersionedState
                // True only for a VersionedStateImpl whose version is not newer than captured's.
                // Example: 3 against 5 gives true, 6 against 5 gives false, and any other
                // VersionedState type gives false.
                return state is VersionedStateImpl && state.version <= (captured as VersionedState).version
            }
            // Cases 5 to 8 each publish captured into a state field of the receiver by direct
            // assignment. A mismatched type fails the cast with ClassCastException.
            5 -> {
                (receiver as CinemaViewModel).areaState.value = captured as CinemaArea
                return Unit
            }
            6 -> {
                (receiver as ViewModelSettings).focusState.value = captured as MovieCardFocusListener
                return Unit
            }
            7 -> {
                (receiver as SelectableListViewModel).items.value = captured as ArrayList<PromoViewModel>
                return Unit
            }
            8 -> {
                ((receiver as DashboardViewModel).eighthState as MutableLiveData<Any?>).value = captured as ArrayList<*>
                return Unit
            }
            9 -> {
                // The function runs only when the state holds true; a value that is not a Boolean
                // fails the cast.
                if ((captured as StateValue<*>).value as Boolean) {
                    (receiver as Function0<*>).invoke()
                }
                return Unit
            }
            10 -> {
                val scope = receiver as CoroutineScope
                val holder = captured as s1.g_2
                // Takes the previous job out of the shared reference, leaving it empty, and hands
                // that job to the new coroutine.
                val previous = holder.jobRef.getAndSet(null) as Job?
                val jobRef = holder.jobRef
                val job = scope.launch(
                    block = PaymentCoroutine(previous, holder, null, 12) as suspend CoroutineScope.() -> Unit,
                )
                // Returns true when the slot was still empty and now holds the new job. It returns
                // false when another caller stored a job first.
                while (true) {
                    if (jobRef.compareAndSet(null, job)) {
                        return true
                    } else if (jobRef.get() == null) {
                        continue
                    }
                    return false
                }
            }
            11 -> {
                val confirmationState = receiver as ConfirmationResult
                val viewModel = (captured as ConfirmationHolder).viewModel
                val uiState = viewModel.uiState
                // Each attempt recomputes the new UI state from the latest value and retries until
                // the compare-and-set succeeds against that same snapshot.
                do {
                    val current = uiState.value
                    val selectionHolder = viewModel.selectionHolder
                    val updated: ConfirmationUiState =
                        if (confirmationState is ExternalConfirmation) {
                            val eventReporter = viewModel.eventReporter
                            val confirmation = confirmationState.result
                            val selection = selectionHolder.selection
                            val currentSelection = selection.value
                            // Events are reported only while a selection exists. A redirect
                            // reports its error and code, an action reports the mapped event if
                            // the mapper returns one, and a null confirmation reports nothing. Any
                            // other type throws LoaderException(13).
                            if (currentSelection != null) {
                                if (confirmation is RedirectConfirmation) {
                                    eventReporter.reportRedirect(currentSelection, confirmation.error, confirmation.errorCode)
                                } else if (confirmation is ActionConfirmation) {
                                    val event = ConfirmationMapper.map(confirmation)
                                    if (event != null) {
                                        eventReporter.reportAction(currentSelection, event)
                                    }
                                } else if (confirmation !is NullConfirmation) {
                                    throw LoaderException(13)
                                }
                            }
                            // A redirect disables the UI with ShippingState. An action enables it
                            // only if a selection exists and shows the confirmation's message. A
                            // null confirmation does the same but clears the message.
                            if (confirmation is RedirectConfirmation) {
                                current.copy(isEnabled = false, strategy = ShippingState)
                            } else if (confirmation is ActionConfirmation) {
                                val strategy = DefaultStrategy()
                                current.copy(
                                    isEnabled = selection.value != null,
                                    strategy = strategy,
                                    cancelled = false,
                                    errorMessage = confirmation.message,
                                )
                            } else {
                                if (confirmation !is NullConfirmation) {
                                    throw LoaderException(13)
                                }
                                val strategy = DefaultStrategy()
                                current.copy(
                                    isEnabled = selection.value != null,
                                    strategy = strategy,
                                    cancelled = false,
                                    errorMessage = null,
                                )
                            }
                        } else if (confirmationState is CancelledConfirmation) {
                            // Cancelling disables the UI, uses NoOpStrategy and sets cancelled, so
                            // case 12 keeps the UI disabled until a pending action overrides it.
                            current.copy(isEnabled = false, strategy = NoOpStrategy, cancelled = true, errorMessage = null)
                        } else {
                            // A completed result keeps the existing errorMessage, since copy
                            // leaves it unchanged; any other state type throws.
                            if (confirmationState !is CompletedConfirmation) {
                                throw LoaderException(13)
                            }
                            val strategy = DefaultStrategy()
                            current.copy(
                                isEnabled = selectionHolder.selection.value != null,
                                strategy = strategy,
                                cancelled = false,
                            )
                        }
                } while (!uiState.compareAndSet(current, updated))
                return Unit
            }
            12 -> {
                val selection = receiver as PaymentMethodState?
                val viewModel = captured as ConfirmationViewModel
                val uiState = viewModel.uiState
                // A pending action's flag wins. Otherwise the UI is enabled only when a selection
                // exists and the state is not cancelled. Example: selection present, cancelled
                // true, no pending action gives false.
                do {
                    val current = uiState.value
                    val pending = viewModel.pendingAction
                } while (!uiState.compareAndSet(
                        current,
                        current.copy(
                            isEnabled = if (pending != null) pending.isEnabled else (selection != null && !current.cancelled),
                        ),
                    )
                )
                return Unit
            }
            13 -> {
                // Collects the names of all keys in the stored map so the selected names can be
                // checked against them.
                val keys = (receiver as ConfigMap).asMap().keys
                val names = ArrayList<String>(keys.size)
                for (key in keys) {
                    names.add((key as ConfigMap.Key<*>).name)
                }
                val selected = captured as Set<*>
                // Compared by identity, so only the MIGRATE_ALL_KEYS instance itself counts as
                // selecting everything.
                if (selected !== MIGRATE_ALL_KEYS) {
                    // Returns true as soon as one selected name is absent from the stored keys,
                    // and false when every name is present or the set is empty. Example: stored a
                    // and b with selected a gives false; selected c gives true.
                    if (!selected.isEmpty()) {
                        val iterator = selected.iterator()
                        do {
                            if (!iterator.hasNext()) return false
                        } while (names.contains(iterator.next() as String))
                        return true
                    }
                    return false
                }
                return true
            }
            14 -> {
                // Each call stores the data under the key the loader reads, which is returned.
                // apply() writes to disk asynchronously.
                val key = "key_fraud_detection_data"
                val data = receiver as FraudDetectionData
                // Encodes with kotlinx serialization into the same JSON form that case 2 parses.
                val json = Json.encodeToString(FraudDetectionData.serializer(), data)
                (((captured as ServiceHolder).preferences as Lazy<*>).value as SharedPreferences)
                    .edit().putString(key, json).apply()
                return key
            }
            15 -> {
                val input = receiver as String
                val launcher = (captured as LinkActivity).F0
                // Nothing happens while the activity field is null.
                if (launcher != null) {
                    launcher.a(input, null)
                }
                return Unit
            }
            16 -> {
                // Only a Failed status cancels and clears the stored job; clearing is harmless
                // when no job was set, and other statuses leave it alone.
                if (receiver == PaymentStatus.Failed) {
                    val jobHolder = (captured as PaymentSessionState).jobHolder
                    val job = jobHolder.job as Job?
                    job?.cancel(null)
                    jobHolder.job = null
                }
                return Unit
            }
            17 -> {
                (receiver as EventBusHolder).bus.post(EventHandler(captured as AppSettings, null))
                return Unit
            }
            18 -> throw NullPointerException()
            19 -> {
                val callback = receiver as LinkAccountCallback
                val list = captured as List<Nothing>?
                callback.onResult(list ?: emptyList())
                return Unit
            }
            else -> {
                val viewModel = receiver as PaymentViewModel
                // prepare runs before the launch. The coroutine runs on viewModelScope with
                // workContext, so it is cancelled when the view model is cleared.
                viewModel.prepare()
                val model = captured as PaymentMethodModel
                viewModel.viewModelScope.launch(
                    viewModel.workContext,
                    block = SwitchingPaymentLambda(viewModel, model, null, 1) as suspend CoroutineScope.() -> Unit,
                )
                return Unit
            }
        }
    }
}
