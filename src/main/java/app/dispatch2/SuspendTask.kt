/*
 * Runs one of many unrelated suspend branches chosen by an integer, with three untyped slots
 * (callback, setup and context) cast to whatever each branch needs and the invoke argument passed
 * in as value. Because the class is itself a suspend function type, an instance can be handed
 * straight to coroutine builders, withContext, flow collectors or lifecycle blocks. The branches
 * collect flows tied to a lifecycle, record challenge analytics and map the outcome, finish sheets
 * and activities with results, update filter selections before notifying on Main, and wrap scroll,
 * drag and press gestures. Branch 22 builds a fresh instance for branch 21 inside a mutex, so
 * those two numbers must stay in step. A slot holding the wrong type fails with ClassCastException
 * at its cast.
 */
package app.dispatch2

import address.AddressLauncherResult
import address.AddressResultExtra
import autocomplete.AutocompleteArgs
import android.content.Intent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.core.os.bundleOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import api.ApiRepository
import app.billboard3.PaymentStepProvider
import app.cinema.model.CinemaAttributeViewModel
import app.cinema.model.CinemaViewModel as CinemaItem
import app.cinema.model.MovieAttributeViewModel
import app.cinema.ui.SeatSelectionFragment
import app.cinema.ui.TimerCoroutine
import app.filters.Selectable
import app.utils.LiveDataUtils
import app.viewmodel2.CardListViewModel
import app.viewmodel2.CinemaViewModel
import challenge.PaymentCancelled
import compat.CompatHelpers
import launching.LauncherViewModel
import models.IntentModel
import usage.UsageTag
import app.payments.PaymentConfig
import challenge.PaymentErrored
import challenge.PaymentErrored2
import challenge.PaymentFailure
import challenge.PaymentSuccess
import challenge.PaymentTimedOut
import checkout.ShopPayResult
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.paymentsheet.addresselement.AddressElementActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.shoppay.ShopPayActivity
import app.checkout.PaymentFlowDispatcher
import app.checkout.SuspendBranchFunction
import events.EventSource
import filtermodel.FilterOption
import filters.FilterViewModel
import focus.ViewTarget
import geometry.OffsetValue
import gesturecallbacks.GestureCallback
import gestures.DragScope as DragEventScope
import gestures.DragSession
import gestures.GestureHandler
import gestures.GestureState
import gestures.PressScope
import gestures.ScrollController
import gestures.ScrollingLogic.ScrollScope as ScrollingScope
import handlers.HandlerConfig
import handlers.HandlerRequest
import handlers.RequestHandler
import hosts.AuthHost
import pointer.PointerChange
import interaction.InteractionEmitter
import interaction.InteractionEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.isActive
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import link.LinkAccountService
import link.LinkScope
import link.SelectionViewModel
import listeners.FilterSelectionListener
import listeners.ListenerTask
import link.ResultMapper
import model.ConsumerParams
import model.PaymentIntentData
import mutation.MutationPriority
import mutation.mutateWith
import app.payments.network.RequestOptions
import panel.PanelOpen
import panel.PanelState
import ui.PointerScope
import app.coroutines2.BlockingValue
import androidx.compose.runtime.ProduceStateScope as StateProducerScope
import outcome.FlowResult
import zm.Selection
import sheet.ScreenEvent
import sheet.ScreenState
import sheet.SheetDialogFragment
import sheet.eventTracker
import sheets.SheetController
import snapshot.SnapshotCollector
import snapshot.SnapshotReader
import targets.moveTo
import tasks.LifecycleBlock
import app.coroutine.SuspendTask2
import ui.FilterListener
import uitasks.MainTask
import wallet.RequestController

/**
 * task picks the branch and step is read only by branch 7, as the argument to moveTo; the other
 * three slots stay untyped until a branch casts them.
 */
class SuspendTask(
    private var task: Int,
    private var setup: Any?,
    private var callback: Any?,
    private var context: Any?,
    private var step: Int = 0,
) : suspend (Any?) -> Any? {
    /** The form the app's callers use: callback, setup and context, the completion (unused), then the branch. */
    constructor(callback: Any?, setup: Any?, context: Any?, completion: Continuation<*>?, task: Int) : this(task, setup, callback, context)

    /** Runs the branch with [value], the receiver it is launched with (a CoroutineScope for a launched task). */
    override suspend fun invoke(value: Any?): Any? = invokeSuspend(value)

    /**
     * Most branches return Unit. Branches 1, 4, 6 and 13 return whatever their delegated call
     * returns, branch 2 returns a FlowResult and branch 17 returns a Result.
     */
    suspend fun invokeSuspend(value: Any?): Any? {
        return when (task) {
            0 -> {
                val activity = context as CouponsFragment
                // callback is the first flow and setup the second, combined by CombineTask(3).
                // flowWithLifecycle stops collecting when the view lifecycle drops below STARTED
                // and restarts it on return, and each combined value goes to
                // ActionDispatcher(activity, 0).
                combine(callback as Flow<Any?>, setup as Flow<Any?>, CombineTask(3, null))
                    .flowWithLifecycle(activity.viewLifecycleOwner.lifecycle, Lifecycle.State.STARTED)
                    .collect(ActionDispatcher(activity, 0))
                Unit
            }
            1 -> {
                // The dispatcher's branch 0 casts setup and context to the types it needs.
                val branch = SuspendBranchFunction(PaymentFlowDispatcher(0, setup, context), 0)
                (callback as BlockingValue).a(object : hu.j_2<Any?> {
                    // Each value handed to the listener is forwarded to the dispatcher branch's
                    // emit, so it suspends until that emit finishes.
                    override suspend fun d(value: Any?) = branch.emit(value)
                })
            }
            2 -> {
                val paymentResult = setup as PaymentConfig
                val dispatcher = context as PaymentStepProvider
                // The executor and factory come from the same provider that later processes the
                // result, so every request in this branch goes through one executor.
                val executor = dispatcher.analyticsExecutor
                val factory = dispatcher.requestFactory
                // One outcome event is logged per result type. Success and failure both count as
                // completed with their type code, while both errored types are logged without a
                // code.
                when (paymentResult) {
                    is PaymentSuccess -> { executor.execute(factory.createRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, paymentResult.typeCode)) }
                    is PaymentFailure -> { executor.execute(factory.createRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeCompleted, paymentResult.typeCode)) }
                    is PaymentCancelled -> { executor.execute(factory.createRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeCanceled, paymentResult.typeCode)) }
                    is PaymentErrored -> { executor.execute(factory.createEventRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeErrored)) }
                    is PaymentErrored2 -> { executor.execute(factory.createEventRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeErrored)) }
                    is PaymentTimedOut -> { executor.execute(factory.createRequest(PaymentAnalyticsEvent.Auth3ds2ChallengeTimedOut, paymentResult.typeCode)) }
                }
                // The presented event is always logged after the outcome event, and it falls back
                // to an empty code when uiType() is null.
                executor.execute(
                    factory.createRequest(PaymentAnalyticsEvent.Auth3ds2ChallengePresented, paymentResult.uiType()?.code ?: ""),
                )
                // The options carry the intent's API key and account id, and the account id is
                // echoed back in the FlowResult.
                val options = RequestOptions(paymentResult.intentData().apiKey, 4, paymentResult.intentData().accountId)
                // The process result must be a Boolean, or the cast throws.
                val processed = dispatcher.process(paymentResult, options, 3) as Boolean
                // For example, a PaymentTimedOut that is processed gives 4, while any result with
                // processed false gives 2, the same value as a failure.
                val outcome = if (processed) {
                    when (paymentResult) {
                        is PaymentSuccess -> 1
                        is PaymentFailure -> 2
                        is PaymentCancelled -> 3
                        is PaymentErrored, is PaymentErrored2 -> 2
                        is PaymentTimedOut -> 4
                        // PaymentConfig is an open Java class: no other result reaches a challenge.
                        else -> throw IllegalStateException("Not a challenge result: $paymentResult")
                    }
                } else {
                    2
                }
                // The client secret from the intent data travels back with the outcome code and
                // the account id.
                FlowResult(paymentResult.intentData().clientSecret, outcome, false, options.accountId)
            }
            3 -> {
                (callback as LifecycleOwner).lifecycle.repeatOnLifecycle(
                    Lifecycle.State.STARTED,
                    LifecycleBlock(setup as EventSource, context as (Any?) -> Any?, null, 10),
                )
                Unit
            }
            4 -> {
                (callback as RequestHandler).handle(setup as HandlerRequest, context as HandlerConfig)
            }
            5 -> {
                val screenState = setup as ScreenState
                // snapshotFlow re-reads the screen state on each snapshot change. The collector
                // gets the producer scope from value, so this branch must be run as a
                // produce-state producer.
                snapshotFlow(SnapshotReader(screenState, 0))
                    .collect(SnapshotCollector(value as StateProducerScope<*>, screenState, context as MutableState<*>, 0))
                Unit
            }
            6 -> {
                val controller = callback as RequestController
                (controller.repository as ApiRepository).retrieve(setup as String, controller.requestOptions())
            }
            7 -> {
                // The move happens only when the panel is open and the boolean state is true; any
                // other pair leaves the target where it is.
                if ((context as MutableState<*>).value as PanelState == PanelOpen && (callback as MutableState<*>).value as Boolean) {
                    moveTo(setup as ViewTarget, step)
                }
                Unit
            }
            8 -> {
                val sheet = context as SheetDialogFragment
                eventTracker.track(sheet, ScreenEvent.SHOWN, sheet.source)
                // Holding the mutex keeps the dialog and continuation updates from interleaving
                // with other holders. The continuation is cleared after resuming, so a second run
                // does not resume it again, which would throw.
                sheet.dialogMutex.withLock {
                    sheet.dialog = sheet.requireDialog()
                    sheet.dialogContinuation?.resume(sheet.requireDialog())
                    sheet.dialogContinuation = null
                }
                Unit
            }
            9 -> {
                val intentData = setup as IntentModel
                val viewModel = callback as LauncherViewModel
                val savedStateHandle = viewModel.savedStateHandle
                // Both flags are written to the saved state before authentication begins.
                savedStateHandle["key_has_started"] = true
                savedStateHandle["confirm_action_requested"] = false
                CompatHelpers.register(viewModel.usageTags, UsageTag.PaymentLauncher)
                // The authenticator is chosen for this intent, and the view model's stored request
                // options must be a RequestOptions.
                viewModel.authenticators.getAuthenticator(intentData)
                    .authenticate(context as AuthHost, intentData, viewModel.requestOptions.get() as RequestOptions)
                Unit
            }
            10 -> {
                (callback as SheetController).hide()
                (setup as ShopPayActivity).finishWithResult(context as ShopPayResult)
                Unit
            }
            11 -> {
                (callback as InteractionEmitter).emit(setup as InteractionEvent)
                (context as DisposableHandle?)?.dispose()
                Unit
            }
            12 -> {
                (callback as SelectionViewModel).selectionEvents.emit(Pair(setup as Selection, context as String))
                Unit
            }
            13 -> {
                (setup as LinkAccountService).lookup(context as ConsumerParams, value as LinkScope, ResultMapper(7))
            }
            14 -> {
                val viewModel = callback as FilterViewModel
                // This makes a single choice: with codes A, B and C and B chosen, only B ends up
                // selected, and a code that matches nothing deselects all. A null list skips the
                // loop, but the Main notification still runs.
                val options = viewModel.filterOptions.value as List<FilterOption>?
                if (options != null) {
                    val selectedCode = setup as String
                    for (option in options) {
                        option.isSelected = option.code == selectedCode
                    }
                }
                // MainTask branch 15 gets the view model and listener on the Main dispatcher.
                withContext(Dispatchers.Main, MainTask(viewModel, context as FilterListener, null, 15))
                Unit
            }
            15 -> {
                val viewModel = callback as CardListViewModel
                val options = viewModel.cards.value as List<Selectable>?
                if (options != null) {
                    val toggled = context as Selectable
                    // For example, with ALL, X and Y all selected, toggling X sets X to false, the
                    // check below then fails, and ALL turns false. Toggling X back while Y is
                    // selected turns ALL true again.
                    if (toggled.id != "ALL") {
                        options.firstOrNull { it.id == toggled.id }?.isSelected = !toggled.isSelected
                        // "ALL" stays selected only while every other option is selected
                        val allSelected = options.all { it.isSelected && it.id != "ALL" || it.id == "ALL" }
                        options.firstOrNull { it.id == "ALL" }?.isSelected = allSelected
                    } else {
                        // Toggling ALL flips every option, ALL included, to the opposite of ALL's
                        // previous state.
                        val selected = !toggled.isSelected
                        for (option in options) {
                            option.isSelected = selected
                        }
                    }
                }
                // The edited list is re-emitted on Main so the pick list redraws.
                withContext(Dispatchers.Main) { LiveDataUtils.notifyChanged(viewModel.cards) }
                Unit
            }
            16 -> {
                // Polls the wallet card payment's status every 4 seconds until the processor has
                // answered (the seat screen's presenter holds the loop).
                (context as SeatSelectionFragment).purchaseMovieCard(setup as String)
                Unit
            }
            17 -> {
                val block = setup as suspend CoroutineScope.() -> Any?
                val result = runCatching { coroutineScope { block() } }
                val onError = context as ((Throwable) -> Unit)?
                val error = result.exceptionOrNull()
                // onError is called only on failure and only when a handler was supplied; the
                // Result is returned either way.
                if (error != null && onError != null) {
                    onError(error)
                }
                result
            }
            18 -> {
                val activity = setup as AddressElementActivity
                (callback as SheetController).hide()
                val result = context as AddressLauncherResult
                // The launcher result's code and extra go back to the caller before the activity
                // finishes.
                activity.setResult(
                    result.resultCode,
                    Intent().putExtras(
                        bundleOf(
                            "com.stripe.android.paymentsheet.addresselement.AddressElementActivityContract.extra_result" to AddressResultExtra(result),
                        ),
                    ),
                )
                activity.finish()
                Unit
            }
            19 -> {
                val activity = callback as AutocompleteActivity
                // collectLatest cancels the previous handler run when a new event arrives, so only
                // the newest event's handling finishes.
                activity.viewModel.events.collectLatest(
                    SuspendTask2(setup as AutocompleteArgs, activity, context as SheetController, 12) as suspend (Any?) -> Unit,
                )
                Unit
            }
            20 -> {
                val scope = value as CoroutineScope
                // If the launching job is cancelled within the 400 ms, the callback is never
                // invoked, which gives debounce behaviour.
                delay(400L)
                if (scope.isActive) {
                    (setup as (String) -> Any?).invoke(context as String)
                }
                Unit
            }
            21 -> {
                val inProgress = (setup as ScrollController).inProgress
                val scope = value as ScrollingScope
                // inProgress stays true for the whole block and is reset in finally, even on
                // exception or cancellation.
                inProgress.value = true
                try {
                    (context as suspend (ScrollingScope) -> Any?).invoke(scope)
                } finally {
                    inProgress.value = false
                }
                Unit
            }
            22 -> {
                val controller = callback as ScrollController
                val block = context
                // The mutation runs at the given priority on the controller's scope, and its
                // receiver becomes branch 21's value, so inProgress tracks exactly the time the
                // mutex is held.
                controller.mutex.mutateWith(controller.scope, setup as MutationPriority) {
                    SuspendTask(21, controller, null, block).invokeSuspend(this)
                }
                Unit
            }
            23 -> {
                (setup as GestureHandler).invoke(GestureCallback(15, value as PointerScope, context as GestureState))
                Unit
            }
            24 -> {
                (setup as GestureHandler).invoke(GestureCallback(16, value as DragEventScope, context as DragSession))
                Unit
            }
            25 -> {
                val session = setup as DragSession
                // The scroll scope is stored on the session before the block runs, so it is set
                // for the block's whole run.
                session.scrollScope = value as ScrollingScope
                (context as suspend (DragEventScope) -> Any?).invoke(session.dragScope)
                Unit
            }
            26 -> {
                val onPress = callback as suspend (PressScope, OffsetValue) -> Any?
                val scope = setup as PressScope
                // Only the pointer change's position reaches the callback, wrapped as an
                // OffsetValue.
                val position = (context as PointerChange).position
                onPress(scope, OffsetValue(position))
                Unit
            }
            27 -> {
                // Started when the cinema filter's formats (selectedDate) change: every loaded
                // cinema's attribute takes the checked state of the format with the same id, and
                // formats without one keep theirs. context (the billboard fragment) is not read.
                val viewModel = callback as CinemaViewModel
                // A null cinema list skips the update, but the Main re-emission still runs. For
                // example, a checked format with id 3 checks attribute 3 in every cinema.
                val cinemas = viewModel.cinemas.value
                if (cinemas != null) {
                    val filters = setup as List<CinemaAttributeViewModel>
                    for (cinema in cinemas) {
                        cinema.attributes?.forEach { attribute ->
                            val filter = filters.firstOrNull { it.id == attribute.id }
                            if (filter != null) {
                                attribute.checked = filter.checked
                            }
                        }
                    }
                }
                // The cinema list is re-emitted on Main so its observers redraw the selected cinemas.
                withContext(Dispatchers.Main, TimerCoroutine(viewModel, null, 2) as suspend CoroutineScope.() -> Any?)
                Unit
            }
            28 -> {
                // This matches branch 14 except that it notifies a FilterSelectionListener through
                // MainTask branch 24.
                val viewModel = callback as FilterViewModel
                val options = viewModel.filterOptions.value as List<FilterOption>?
                if (options != null) {
                    val selectedCode = setup as String
                    for (option in options) {
                        option.isSelected = option.code == selectedCode
                    }
                }
                withContext(Dispatchers.Main, MainTask(viewModel, context as FilterSelectionListener, null, 24))
                Unit
            }
            else -> {
                // The cinema shows only the movies that pass the given format filters.
                (callback as CinemaItem).setFormats(setup as List<MovieAttributeViewModel>)
                // ListenerTask branch 2 notifies the listener on Main once the formats are set.
                withContext(Dispatchers.Main, ListenerTask(context as FilterSelectionListener, null, 2))
                Unit
            }
        }
    }
}
