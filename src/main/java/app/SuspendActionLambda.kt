// SuspendLambda and LifecycleCoroutineScopeImpl are internal to their libraries.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app

import app.ui4.MovieVersionAdapter
import app.AnalyticsEvent
import android.graphics.Bitmap
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScopeImpl
import androidx.recyclerview.widget.RecyclerView
import autocomplete.AddressFormViewModel
import autocomplete.AutocompleteCloser
import autocomplete.AutocompleteNavigator
import autocomplete.EditingState
import autocomplete.ManualEntry
import autocomplete.ManualEntryEvent
import autocomplete.Selected
import autocomplete.SelectedEvent
import app.ui.views.BaseActivity
import callbacks.CompletionCallback
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MovieActivity
import app.dispatch.LoaderException
import app.dispatch.TaggedHolder
import confirmation.Complete
import confirmation.Confirming
import confirmation.ErrorState
import confirmation.Idle
import confirmation.InternalFailure
import conversion.ConfigConverter
import conversion.SelectionConverter
import customers.CustomerInfo
import dialogs.PickerDialog
import dialogs.PickerOption
import errormessages.ErrorMessages
import failures.CodedException
import fields.FieldEntry
import app.screens.WalletBuyCardSuccessFragment
import app.screens.MovieVersionsFragment
import fragments.WalletFragment
import intentresults.IntentResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import menuviews.MenuView
import models.CardOptions
import models.IntentModel
import models.SavedPaymentMethod
import app.billing.replaceFragment
import paymentresults.CanceledResult
import paymentresults.CompletedResult
import paymentresults.FailedResult
import paymentresults.IntentResultProcessor
import presenters.CardResult
import presenters.CatalogPresenter
import presenters.ListingPresenter
import app.cinema.ui.CheckoutPresenter
import presenters.PurchaseResult
import presenters.WalletPresenter
import profile.ProfileChangeAvatarFragment
import reporting.AnalyticsRequestExecutor
import reporting.AnalyticsRequestFactory
import reporting.ClosedEvent
import reporting.FormTracker
import reporting.ReporterEvent
import reporting.SheetReporter
import reporting.ShownEvent
import screens.GalleryPresenter
import screens.MenuPresenter
import selection.Processing
import selection.SavedSelection
import sheet.LayoutMode
import sheet.SavedMethodsViewModel
import sheet.SheetViewModel
import sheetactions.ClosedAction
import sheetactions.FailedAction
import sheetactions.FormFocusedAction
import sheetactions.FormOpenedAction
import sheetactions.HiddenAction
import sheetactions.RefreshedAction
import sheetactions.ResetAction
import sheetactions.ShownAction
import sheetactions.StartedAction
import signals.LiveDataSignals
import tracking.EventDispatcher
import app.ui.util.TransitionType
import viewmodels.MenuViewModel
import viewmodels.ScreenViewModel
import views.ListingView
import app.contracts.CheckoutViewContract
import app.viewutil.ViewVisibility

/**
 * A single suspend lambda of arity two whose stateId picks which of the bodies in invokeSuspend
 * runs. secondArg is always captured at construction, while firstArg is either captured too or
 * supplied by the caller, depending on the id. Ids 0 to 28 have their own branches, and every
 * other id is handled by the last branch.
 */
internal class SuspendActionLambda(
    var firstArg: Any?,
    val secondArg: Any?,
    completion: Continuation<Any?>?,
    val stateId: Int
) : SuspendLambda(2, completion),
    Function2<Any?, Continuation<Any?>, Any?> {

    /**
     * Leaves firstArg null. Only create uses this constructor, and it fills firstArg in right
     * after.
     */
    constructor(secondArg: Any?, completion: Continuation<Any?>?, stateId: Int) :
        this(null, secondArg, completion, stateId)

    /**
     * Builds a fresh instance for every call, so each run starts from the constructor values. Ids
     * 1, 6, 12, 20 and 21 get the call's value as firstArg. The other ids from 0 to 28 keep the
     * captured firstArg and ignore the value. Any id outside 0..28 is rewritten to 29, for example
     * 40 becomes 29, and the value becomes firstArg, which the last branch reads as the action.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // The unchecked cast only matches the constructor's parameter type. The object passed in
        // is used unchanged.
        val continuation = completion as Continuation<Any?>
        return when (stateId) {
            // These lambdas take their receiver from the call instead of a captured value.
            1, 6, 12, 20, 21 -> SuspendActionLambda(secondArg, continuation, stateId).also { it.firstArg = value }
            in 0..28 -> SuspendActionLambda(firstArg, secondArg, continuation, stateId)
            else -> SuspendActionLambda(secondArg, continuation, 29).also { it.firstArg = value }
        }
    }

    /**
     * Makes a fresh copy through create and runs its body at once with a successful Unit, handing
     * back whatever invokeSuspend returns.
     */
    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? =
        (create(p1, p2) as SuspendActionLambda).invokeSuspend(Result.success(Unit))

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failed result passed in on resumption. Calls through invoke always pass
        // success.
        result.getOrThrow()
        when (stateId) {
            // Builds a request from the event and its extra parameters, then hands it to the
            // sender to run asynchronously.
            0 -> {
                // The holder's primary slot is the sender and its secondary slot the request builder.
                val holder = firstArg as TaggedHolder
                val sender = holder.primary as AnalyticsRequestExecutor
                val requestBuilder = holder.secondary as AnalyticsRequestFactory
                val event = secondArg as SheetAnalyticsEvent
                sender.executeAsync(requestBuilder.createRequest(event, event.extraParams))
            }
            1 -> {
                // Binds a lifecycle scope. Lifecycle.State orders DESTROYED below INITIALIZED, so
                // a lifecycle still at INITIALIZED or later gets the scope as an observer. A
                // destroyed one cancels the calling scope's context instead.
                val scope = firstArg as CoroutineScope
                val lifecycleScope = secondArg as LifecycleCoroutineScopeImpl
                val lifecycle = lifecycleScope.lifecycle
                if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
                    lifecycle.addObserver(lifecycleScope)
                } else {
                    scope.coroutineContext.cancel(null)
                }
            }
            // The picked text and the picked option are both forwarded to the dialog held in the
            // holder's primary slot.
            2 -> ((firstArg as TaggedHolder).primary as PickerDialog).onTextPicked(secondArg as String)
            3 -> ((firstArg as TaggedHolder).primary as PickerDialog).onOptionPicked(secondArg as PickerOption)
            // Calls a captured one-argument function with the captured value and discards its
            // result.
            4 -> (firstArg as (Any?) -> Unit).invoke(secondArg)
            // A null or recycled bitmap can't be uploaded, so the fragment shows the avatar error
            // and hides its loading indicator. If the presenter is null, the upload is skipped
            // without any message.
            5 -> {
                val fragment = secondArg as ProfileChangeAvatarFragment
                val bitmap = firstArg as Bitmap?
                if (bitmap != null && !bitmap.isRecycled) {
                    fragment.avatarPresenter?.uploadAvatar(bitmap)
                } else {
                    val message = fragment.getString(R.string.avatar_change_error_message)
                    fragment.showErrorMessage(message)
                    fragment.hideLoading()
                }
            }
            6 -> {
                // Registers a callback built from secondArg and id 20 on the calling scope's job.
                // The job's completion handler runs once the job finishes, whether it completed,
                // was cancelled or failed.
                val job = (firstArg as CoroutineScope).coroutineContext.job
                job.invokeOnCompletion(CompletionCallback(secondArg, 20))
            }
            7 -> {
                // Wraps the intent as a completed result and passes the same intent along with it.
                val intent = secondArg as IntentModel
                (firstArg as IntentResultProcessor).deliverResult(CompletedResult(intent), intent)
            }
            8 -> {
                // Maps the numeric outcome to a payment result. 1 is completed with the intent, 2
                // is failed with the raw message, and 3 is canceled. 4 is a timeout, so a message
                // "x" becomes "Payment fails due to time out. \nx" with the
                // timedOutIntentOutcomeError code. Any other number is reported as an unknown
                // error with its own prefix and code.
                val processor = firstArg as IntentResultProcessor
                val intentResult = secondArg as IntentResult
                val paymentResult = when (intentResult.outcome) {
                    1 -> CompletedResult(intentResult.intent)
                    2 -> FailedResult(CodedException(intentResult.failureMessage, "failedIntentOutcomeError"))
                    3 -> CanceledResult
                    4 -> FailedResult(
                        CodedException(
                            "Payment fails due to time out. \n" + intentResult.failureMessage,
                            "timedOutIntentOutcomeError"
                        )
                    )
                    else -> FailedResult(
                        CodedException(
                            "Payment fails due to unknown error. \n" + intentResult.failureMessage,
                            "unknownIntentOutcomeError"
                        )
                    )
                }
                processor.deliverResult(paymentResult, intentResult.intent)
            }
            // Delivers the throwable as a failure without an intent.
            9 -> (firstArg as IntentResultProcessor).deliverResult(FailedResult(secondArg as Throwable))
            10 -> {
                // An illegal state becomes an ErrorState carrying the exception, the message
                // resolved for it and the InternalFailure kind.
                val error = secondArg as IllegalStateException
                (firstArg as SheetViewModel).handleConfirmationResult(
                    ErrorState(error, ErrorMessages.resolve(error), InternalFailure)
                )
            }
            11 -> {
                val viewModel = firstArg as SheetViewModel
                val config = viewModel.config
                var selection = secondArg
                // The selection is stored as passed in, before any rewriting below, so the saved
                // value never carries the code copied from the CVC field.
                viewModel.savedStateHandle["IN_PROGRESS_PAYMENT_SELECTION"] = selection
                if (selection is SavedSelection) {
                    val options = selection.options
                    val metadata = viewModel.metadata.value
                    // The code is copied only when metadata is loaded, the method needs its code
                    // collected again, and the layout is horizontal. In any other case the
                    // selection is converted unchanged.
                    if (metadata != null &&
                        viewModel.recollectionChecker.requiresRecollection(metadata.intent, selection.paymentMethod) &&
                        config.layout == LayoutMode.Horizontal
                    ) {
                        // Options that aren't CardOptions are replaced by a default CardOptions
                        // that carries only the code.
                        val cardOptions = options as? CardOptions
                        selection = selection.copy(
                            options = (cardOptions ?: CardOptions()).copy(
                                code = viewModel.cvcState.value.controller.text.value as String
                            )
                        )
                        // The view model receives the copy that holds the code, so its selection
                        // matches what is converted below.
                        viewModel.updateSelection(selection)
                    }
                }
                // Returns the option built from the selection, the converted config and the
                // session state current at this moment, or null when there is no selection.
                return if (selection != null) {
                    SelectionConverter.toOption(
                        selection,
                        ConfigConverter.fromConfig(config),
                        viewModel.sessionHelper.sessionState.stateFlow.value
                    )
                } else {
                    null
                }
            }
            12 -> {
                // Reacts to the confirmation state passed in. Idle changes nothing, and any state
                // not listed throws.
                val viewModel = secondArg as SheetViewModel
                when (val state = firstArg) {
                    is Idle -> Unit
                    is Confirming -> {
                        val pending = viewModel.pendingState
                        val savedStateHandle = viewModel.savedStateHandle
                        val processingState = viewModel.processingState
                        viewModel.pendingState = pending
                        // Confirming marks processing both in saved state and in the processing
                        // flow.
                        savedStateHandle["processing"] = true
                        processingState.value = Processing
                        if (processingState.value !is Processing) {
                            viewModel.pendingState = viewModel.pendingState
                            savedStateHandle["processing"] = true
                            processingState.value = Processing
                        }
                    }
                    is Complete -> {
                        // On completion, the selection is restored from the metadata first, when
                        // metadata exists, and only then is the result handed on.
                        val metadata = viewModel.metadata.value
                        if (metadata != null) {
                            viewModel.restoreSelection(metadata, null)
                        }
                        viewModel.handleConfirmationResult(state.result)
                    }
                    else -> throw LoaderException(13)
                }
            }
            13 -> {
                // Makes the chosen method the customer's default in saved state. A null method
                // clears the default id, and missing customer info stores null. The choice is then
                // passed on as a saved selection with no options.
                val viewModel = firstArg as SavedMethodsViewModel
                val customerState = viewModel.customerState
                val paymentMethod = secondArg as SavedPaymentMethod?
                val current = customerState.customerSource.stateFlow.value as CustomerInfo?
                val updated = current?.copy(defaultPaymentMethodId = paymentMethod?.id)
                customerState.savedStateHandle["customer_info"] = updated
                viewModel.onSelection(SavedSelection(paymentMethod, null, null))
            }
            // Stores the loaded list in the presenter's cache without showing it.
            14 -> (firstArg as CatalogPresenter).cache.items.value = secondArg as List<Nothing>
            15 -> {
                // Ends the loading signal, then shows what the cache currently holds, which is
                // where the previous branch writes.
                LiveDataSignals.complete((firstArg as ScreenViewModel).loading)
                val presenter = secondArg as CatalogPresenter
                presenter.viewModel.items.value = presenter.cache.items.value
            }
            16 -> {
                // Does nothing unless a checkout view is attached. That view is taken to be the
                // movie activity, and the versions fragment is looked up in its container.
                val movieView = (firstArg as CheckoutPresenter).b as CheckoutViewContract?
                if (movieView != null) {
                    val list = secondArg as ArrayList<Nothing>
                    val fragment = (movieView as MovieActivity).supportFragmentManager
                        .findFragmentById(R.id.container_movie) as MovieVersionsFragment
                    // An empty list shows the no-sessions text and hides the list. Otherwise the
                    // reverse happens and the adapter gets the new items. A null binding skips
                    // both the visibility changes and the adapter update.
                    if (list.isEmpty()) {
                        val binding = fragment.binding
                        if (binding != null) {
                            ViewVisibility.show(binding.textNoSessions)
                            ViewVisibility.hide(binding.recyclerVersions as RecyclerView)
                        }
                    } else {
                        val binding = fragment.binding
                        if (binding != null) {
                            ViewVisibility.hide(binding.textNoSessions)
                            ViewVisibility.show(binding.recyclerVersions as RecyclerView)
                        }
                        val currentBinding = fragment.binding
                        val adapter = if (currentBinding != null) {
                            (currentBinding.recyclerVersions as RecyclerView).adapter
                        } else {
                            null
                        }
                        if (adapter is MovieVersionAdapter) {
                            adapter.items = list
                            // Redraws the whole list, because the items are replaced all at once.
                            adapter.notifyDataSetChanged()
                        }
                    }
                }
            }
            17 -> {
                val presenter = firstArg as ListingPresenter
                val viewModel = presenter.viewModel
                // Publishes the new items before the query is sent again, so anything reacting to
                // the query sees the new list.
                viewModel.items.value = secondArg as ArrayList<Nothing>
                val query = viewModel.query.value.toString()
                // A different value first, so observers receive the query again.
                viewModel.query.value = "\n"
                viewModel.query.value = query
                LiveDataSignals.complete(viewModel.loading)
                // The first load only records that it happened. Later loads also hide the
                // activity's loading indicator when a view is attached.
                if (presenter.loadedOnce) {
                    val listingView = presenter.b as ListingView?
                    if (listingView != null) {
                        (listingView as BaseActivity).hideLoading()
                    }
                } else {
                    presenter.loadedOnce = true
                }
            }
            18 -> {
                val presenter = firstArg as WalletPresenter
                // Clears the busy flag whether or not a fragment is attached. The branch returns
                // Unit when the card result is shown and null when no fragment is attached.
                presenter.viewModel.busy.value = false
                val fragment = presenter.b as WalletFragment?
                if (fragment != null) {
                    val cardResult = secondArg as CardResult
                    fragment.hideLoading()
                    fragment.showCardResult(cardResult.data)
                    return Unit
                }
                return null
            }
            19 -> {
                val presenter = firstArg as WalletPresenter
                // Clears the busy flag whether or not a fragment is attached.
                presenter.viewModel.busy.value = false
                val fragment = presenter.b as WalletFragment?
                if (fragment != null) {
                    val purchaseResult = secondArg as PurchaseResult
                    fragment.hideLoading()
                    // Only a failure that carries a message stops here and shows it. Any other
                    // result, including a failure with a null message, goes on to open the success
                    // screen.
                    if (!purchaseResult.success) {
                        val message = purchaseResult.message
                        if (message != null) {
                            val currentFragment = presenter.b as WalletFragment?
                            currentFragment?.showError(message)
                            return Unit
                        }
                    }
                    // Opens the purchase success screen in the fullscreen container with a
                    // bottom-to-top transition.
                    replaceFragment(
                        fragment.parentFragmentManager,
                        WalletBuyCardSuccessFragment(),
                        R.id.container_fullscreen,
                        TransitionType.BOTTON_TO_TOP,
                        true
                    )
                }
            }
            20 -> {
                // Posts the autocomplete result as an event under "AutocompleteEvent" into the
                // previous back stack entry's saved state, where the screen below can read it. Any
                // other result type throws.
                val navigator = secondArg as AutocompleteNavigator
                when (val autocompleteResult = firstArg) {
                    is Selected -> {
                        val event = SelectedEvent(autocompleteResult.data)
                        navigator.navController?.previousBackStackEntry?.savedStateHandle
                            ?.set("AutocompleteEvent", event)
                    }
                    is ManualEntry -> {
                        val event = ManualEntryEvent(autocompleteResult.data)
                        navigator.navController?.previousBackStackEntry?.savedStateHandle
                            ?.set("AutocompleteEvent", event)
                    }
                    else -> throw LoaderException(13)
                }
                val navController = navigator.navController
                // Pops back to that screen. If nothing could be popped, the autocomplete screen is
                // closed another way instead. With no nav controller, neither happens.
                if (navController != null && !navController.popBackStack()) {
                    AutocompleteCloser.close(navigator)
                }
            }
            21 -> {
                val fields = firstArg as Map<*, *>
                val formViewModel = secondArg as AddressFormViewModel
                val screenState = formViewModel.screenState
                // Only a form in editing state is updated. Field entries are reduced to their raw
                // values and compared with the initial values.
                if (screenState.value is EditingState) {
                    val values = fields.mapValues { (it.value as FieldEntry).value }
                    // For example, initial values {city: "A"} and fields holding "A" give
                    // unchanged true, and changedValues keeps its earlier value. Any difference
                    // replaces changedValues and sets the flag to false.
                    val unchanged = values == formViewModel.initialValues
                    if (!unchanged) {
                        formViewModel.changedValues = values
                    }
                    screenState.value = EditingState(unchanged)
                }
            }
            22 -> {
                // Ends the loading signal, then asks the attached activity to rebuild its options
                // menu.
                LiveDataSignals.complete((firstArg as MenuViewModel).loading)
                val menuView = (secondArg as MenuPresenter).b as MenuView?
                if (menuView != null) {
                    (menuView as BaseActivity).invalidateOptionsMenu()
                }
            }
            // This is the gallery's counterpart of branch 14, storing the list in its cache.
            23 -> (firstArg as GalleryPresenter).cache.items.value = secondArg as List<Nothing>
            24 -> {
                // This is the gallery's counterpart of branch 15: it ends loading, then shows the
                // cached list.
                LiveDataSignals.complete((firstArg as ScreenViewModel).loading)
                val presenter = secondArg as GalleryPresenter
                presenter.viewModel.items.value = presenter.cache.items.value
            }
            25 -> {
                // Works like branch 0 but takes the sender and request builder from the
                // dispatcher.
                val dispatcher = firstArg as EventDispatcher
                val event = secondArg as SheetAnalyticsEvent
                dispatcher.sender.executeAsync(dispatcher.requestBuilder.createRequest(event, event.extraParams))
            }
            26 -> {
                if ((firstArg as SheetReporter).listenerRef.get() != null) {
                    throw ClassCastException()
                }
            }
            27 -> {
                // Sends a request built from the reporter event and its own parameters.
                val reporter = firstArg as SheetReporter
                val event = secondArg as ReporterEvent
                reporter.sender.executeAsync(reporter.paramsRequestBuilder.createRequest(event, event.params))
            }
            28 -> {
                // Sends a request for the plain event with an empty parameter map.
                val reporter = firstArg as SheetReporter
                reporter.sender.executeAsync(reporter.paramsRequestBuilder.createRequest(secondArg as AnalyticsEvent, emptyMap<String, Any?>()))
            }
            else -> {
                // Tracks form actions. Started, refreshed and failed actions are ignored, and
                // unlisted actions throw. Shown and closed actions report events built from the
                // reporter's current flags.
                val action = firstArg
                val tracker = secondArg as FormTracker
                val savedStateHandle = tracker.savedStateHandle
                val reporter = tracker.reporter
                if (action !is StartedAction && action !is RefreshedAction && action !is FailedAction) {
                    when (action) {
                        is ShownAction -> reporter.report(
                            ShownEvent(
                                reporter.mode,
                                reporter.currency,
                                reporter.isDeferred,
                                reporter.linkEnabled,
                                reporter.googlePayReady,
                                reporter.scanEnabled,
                                2
                            )
                        )
                        is ClosedAction -> reporter.report(
                            ClosedEvent(
                                reporter.isDeferred,
                                reporter.linkEnabled,
                                reporter.googlePayReady,
                                reporter.scanEnabled,
                                3
                            )
                        )
                        is ResetAction -> {
                            // A reset marks the form as interacted and clears both stored form
                            // keys, so the next opened form is reported again.
                            tracker.setInteracted(true)
                            savedStateHandle["previously_shown_payment_form"] = null
                            savedStateHandle["previously_interacted_payment_form"] = null
                        }
                        is HiddenAction -> tracker.setInteracted(false)
                        is FormOpenedAction, is FormFocusedAction -> {
                            val code = tracker.formHolder.selectedForm.code
                            // The shown form is reported only when its code differs from the
                            // stored one. For example, opening the form with code "card" twice in
                            // a row reports it once.
                            if (savedStateHandle.get<String>("previously_shown_payment_form") != code) {
                                reporter.onFormShown(code)
                                savedStateHandle["previously_shown_payment_form"] = code
                            }
                            tracker.setInteracted(false)
                        }
                        else -> throw LoaderException(13)
                    }
                }
            }
        }
        // Every branch without its own return yields Unit.
        return Unit
    }
}
