/*
 * Packs many unrelated suspend bodies into one function object. A constructor stores up to four
 * captured values, invoke picks a body by the integer id, and that body casts the slots back to
 * the types it expects. The overloaded constructors place their arguments into different slots, so
 * which slot a body reads depends on the constructor that built the object. The bodies cover
 * network and image loading, payment confirmation steps, state-flow sharing, gesture, animation
 * and focus handling, and applying screen filters from a push payload. launchSharing builds a
 * second instance with id 14 to handle each sharing command, and no other body creates one.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.coroutine

import accounts.AccountSession
import android.app.Application
import android.graphics.Bitmap
import android.graphics.Rect
import android.view.ScrollCaptureSession
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.Lifecycle.State as v_2
import androidx.lifecycle.w0_2
import autocomplete.AutocompleteArgs
import autocomplete.AutocompleteEvent
import autocomplete.AutocompleteResult
import autocomplete.Dismissed
import autocomplete.DismissedResult
import autocomplete.Selected
import autocomplete.SelectedResult
import backhandling.BackCallbackState
import backhandling.CompletionMarker
import app.screens.BillboardFragment
import cache.BitmapCache
import app.security.TokenProvider
import challenge.ChallengeTask
import channels.ChannelHolder
import checkout.CheckoutViewModel
import com.bumptech.glide.e_2
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.google.android.recaptcha.Recaptcha
import com.google.android.recaptcha.RecaptchaException
import com.stripe.android.networking.PaymentAnalyticsEvent
import com.stripe.android.payments.core.authentication.threeds2.Stripe3ds2TransactionActivity
import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity
import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity
import compat.CompatHelpers
import confirmation.ConfirmationArgs
import conversion.ConfirmationOption
import controls.ControlState
import data.BitmapDownloader
import errors.ErrorEvent
import events.EventCollector
import failures.Failures
import filters.ApplyFiltersTask
import filters.BillboardController
import filters.EventTask
import filters.FilterDefaults
import focus.FocusHandle
import formats.FormatCatalog
import forms.FieldState
import geometry.PixelRect
import gestures.DragLogic
import gestures.DragNode
import gestures.DragScope
import gestures.GestureDetectors
import gestures.ProgressTask
import graphics.RectConversions
import hosts.AuthHost
import images.ImageRepository
import input.InputHandler
import input.InputState
import intents.LoadedIntent
import items.TargetValue
import java.io.BufferedReader
import java.io.InputStreamReader
import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference
import java.util.function.Consumer
import javax.net.ssl.HttpsURLConnection
import jobs.RunningTask
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancelAndJoin
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.consumeAsFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import launching.FailureTask
import launching.LauncherViewModel
import layout.LayoutState
import app.viewmodel2.HomeViewModel
import models.ConfirmParams
import models.PaymentConfirmParams
import models.PaymentIntentModel
import models.PaymentMethodResult
import models.SetupConfirmParams
import motion.AnimationSpec
import motion.Animations
import motion.FrameState
import motion.FrameTask
import motion.ItemAnimator
import motion.MotionSupport
import motion.ResumeCondition
import motion.SwipeState
import motion.Transition
import motion.TransitionTask
import mutation.MutationPriority
import navigation.Navigator
import app.payments.network.RequestOptions
import options.FilterSelector
import options.FormatOption
import options.PushFilters
import options.ZoneOption
import options.ZonePushFilters
import org.json.JSONObject
import outcome.FlowResult
import pointer.PointerHandlerScope
import vq.PaymentSessionState as PollingUiState
import repository.RemoteAccountRepository
import requests.RequestFlow
import requests.RequestHandler
import runtime.MutableValue
import runtime.Snapshots
import screen.ScreenController
import screen.ScreenState
import scrollcapture.ScrollCaptureHandler
import app.selection.PaymentSelection
import sheets.SheetController
import snapshots.ScopeReader
import app.user.PreferencesStore
import support.TapHandler
import tasks.MainTask
import threeds.ChallengeResult
import transaction.CollectTask
import transaction.TransactionViewModel
import ui.AnimationPolicy
import keyboard.DelegatingKeyboardController as KeyboardControllerImpl
import keyboard.KeyboardController
import ui.PointerScope
import ui.ViewConfig
import usage.UsageTag
import viewmodels.ScreenViewModel

/**
 * id selects the body in invoke. capturedC to capturedF carry no fixed meaning, and each body
 * casts them to its own types. A value placed in the wrong slot, or a wrong id, fails with
 * ClassCastException when the body runs, not at construction.
 */
class SuspendTask2 private constructor(
    @JvmField val id: Int,
    @JvmField var capturedC: Any?,
    @JvmField var capturedD: Any?,
    @JvmField val capturedE: Any?,
    @JvmField val capturedF: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Sharing setup for id 15: initialValue goes to capturedC, started to capturedD, upstream to
     * capturedE and shared to capturedF, which is the layout launchSharing reads.
     */
    constructor(
        started: SharingStarted,
        upstream: Flow<Any?>,
        shared: MutableStateFlow<Any?>,
        initialValue: Any?,
    ) : this(15, initialValue, started, upstream, shared)

    /**
     * Swipe setup for id 7. The target value sits in capturedC, where settleSwipe compares it with
     * the swipe state's target.
     */
    constructor(
        target: Any?,
        swipeState: SwipeState,
        animationSpec: MutableValue<*>,
        onValueChange: MutableValue<*>,
    ) : this(7, target, swipeState, animationSpec, onValueChange)

    /**
     * Fills only capturedE and capturedF, leaving capturedC and capturedD null.
     */
    constructor(first: Any?, second: Any?, id: Int) : this(id, null, null, first, second)

    /**
     * Leaves capturedC null and fills D, E and F in argument order; launchSharing uses this form
     * for id 14.
     */
    constructor(first: Any?, second: Any?, third: Any?, id: Int) : this(id, null, first, second, third)

    /**
     * Puts first into capturedC and skips capturedD, so the three values land in C, E and F.
     */
    constructor(first: Any?, second: Any?, third: Any?, id: Int, marker: Boolean) :
        this(id, first, null, second, third)

    /**
     * Swaps the first two arguments: second goes to capturedC and first to capturedD, then third
     * and fourth fill E and F.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, id: Int) :
        this(id, second, first, third, fourth)

    /**
     * Fixed to id 18; block, the shared task slot and action fill D, E and F in the order
     * fetchWithCancel reads them.
     */
    constructor(
        block: (CoroutineScope) -> Any?,
        current: AtomicReference<RunningTask?>,
        action: suspend (Any?) -> Any?,
    ) : this(18, null, block, current, action)

    /**
     * Fixed to id 2, with mutex in capturedE and block in capturedF.
     */
    constructor(mutex: Mutex, block: suspend CoroutineScope.() -> Unit) : this(2, null, null, mutex, block)

    /**
     * receiver is read only by ids 1, 8, 12, 13, 14, 16, 18, 21, 23 and the fallback, and each
     * cast fails if the caller passes another type. Any id outside 0 to 26 goes to detectTaps.
     */
    override suspend fun invoke(receiver: Any?): Any? = when (id) {
        0 -> fetchJson()
        1 -> relayWhileActive(receiver as ProducerScope<Any?>)
        2 -> runLocked()
        3 -> completeChallenge()
        4 -> fetchRecaptchaClient()
        5 -> forwardBackProgress()
        6 -> lookupAccount()
        7 -> settleSwipe()
        8 -> runFrameLoop(receiver as CoroutineScope)
        9 -> confirmIntent()
        10 -> handleNextAction()
        11 -> checkout()
        12 -> finishAutocomplete(receiver as AutocompleteEvent)
        13 -> collectEvents(receiver as CoroutineScope)
        14 -> applySharingCommand(receiver as SharingCommand)
        15 -> launchSharing()
        16 -> runDrag(receiver as CoroutineScope)
        17 -> loadPushFilters()
        18 -> fetchWithCancel(receiver as CoroutineScope)
        19 -> captureScroll()
        20 -> clearFocusLater()
        21 -> collectPaymentFlow(receiver as PointerScope)
        22 -> loadBitmap()
        23 -> animateItem(receiver as CoroutineScope)
        24 -> submitRequest()
        25 -> handlePollingResult()
        26 -> collectState()
        else -> detectTaps(receiver as PointerHandlerScope)
    }

    /**
     * Reports the outcome through the two callbacks: onSuccess gets the parsed body for status
     * 200, and onError gets a message otherwise. An exception thrown anywhere in the try,
     * including by JSONObject parsing or by onSuccess itself, also ends in onError.
     */
    private suspend fun fetchJson(): Any? {
        val fetcher = capturedD as JsonRequest
        val headers = capturedC as Map<String, String>
        val onSuccess = capturedE as suspend (JSONObject) -> Unit
        val onError = capturedF as suspend (String) -> Unit
        var connection: HttpsURLConnection? = null
        var reader: BufferedReader? = null
        try {
            connection = fetcher.url.openConnection() as HttpsURLConnection
            connection.requestMethod = "GET"
            // Caller headers are applied after Accept, so a map entry named Accept replaces this
            // default.
            connection.setRequestProperty("Accept", "application/json")
            for (entry in headers.entries) {
                connection.setRequestProperty(entry.key, entry.value)
            }
            val responseCode = connection.responseCode
            // Only exactly 200 counts as success; any other status, such as 201 or 204, goes to
            // onError with the code in the message.
            if (responseCode == 200) {
                val inputStream = connection.inputStream
                reader = BufferedReader(InputStreamReader(inputStream))
                val builder = StringBuilder()
                while (true) {
                    // Lines are appended without separators, so the text handed to JSONObject has
                    // its line breaks removed.
                    val line = reader.readLine() ?: break
                    builder.append(line)
                }
                // These closes run on success before the callback. The finally block closes the
                // reader again, which has no effect on an already closed BufferedReader.
                reader.close()
                inputStream.close()
                onSuccess(JSONObject(builder.toString()))
                return Unit
            }
            onError("Bad response code: $responseCode")
        } catch (e: Exception) {
            onError(e.message ?: e.toString())
        } finally {
            // A failure while closing is swallowed, so disconnect still runs and the outcome
            // already reported stands.
            try {
                reader?.close()
            } catch (e: Exception) {
            }
            connection?.disconnect()
        }
        return Unit
    }

    /**
     * repeatOnLifecycle starts collecting each time the lifecycle reaches minState and cancels the
     * collection when it drops below. It returns only once the lifecycle is destroyed, and the
     * producer channel is then closed so downstream collectors complete.
     */
    private suspend fun relayWhileActive(scope: ProducerScope<Any?>): Any? {
        val lifecycle = capturedD as androidx.lifecycle.Lifecycle
        val minState = capturedE as v_2
        val flow = capturedF as Flow<Any?>
        lifecycle.repeatOnLifecycle(minState) { flow.collect { scope.send(it) } }
        scope.close()
        return Unit
    }

    /**
     * withLock holds the mutex until coroutineScope returns, and coroutineScope waits for every
     * child launched in it. Callers sharing this mutex therefore run their blocks one after
     * another.
     */
    private suspend fun runLocked(): Any? {
        val mutex = capturedE as Mutex
        val block = capturedF as suspend CoroutineScope.() -> Unit
        mutex.withLock {
            coroutineScope(w0_2(block, null, 0))
        }
        return Unit
    }

    /**
     * The view model is taken from the Lazy only here, at invocation. ChallengeTask runs on the
     * starter's work context, and its FlowResult is then passed to the activity on the caller's
     * context.
     */
    private suspend fun completeChallenge(): Any? {
        val activity = capturedC as Stripe3ds2TransactionActivity
        val viewModel = (capturedF as Lazy<*>).value as TransactionViewModel
        val challengeResult = capturedE as ChallengeResult
        val starter = viewModel.starter
        val result = withContext(starter.workContext, ChallengeTask(challengeResult, starter, null, 2)) as FlowResult
        activity.C(result)
        return Unit
    }

    /**
     * Only RecaptchaException is caught and handed to the provider. On that path client keeps its
     * previous value, and any other exception propagates.
     */
    private suspend fun fetchRecaptchaClient(): Any? {
        val manager = capturedC as TokenProvider
        try {
            manager.client = Recaptcha.fetchClient(capturedE as Application, capturedF as String)
        } catch (e: RecaptchaException) {
            manager.handleCaptchaError(e)
        }
        return Unit
    }

    /**
     * A non-predictive back callback returns at once without calling onBack.
     */
    private suspend fun forwardBackProgress(): Any? {
        if (!(capturedC as BackCallbackState).isPredictive) {
            return Unit
        }
        val collected = Ref.BooleanRef()
        val onBack = capturedE as suspend (Flow<Any?>) -> Unit
        // consumeAsFlow lets the progress channel be collected once. The flag is handed to the
        // completion handler and read after onBack returns; if it is still false, the call ends in
        // IllegalStateException.
        val progress = (capturedF as ChannelHolder).channel as Channel<Any?>
        onBack(progress.consumeAsFlow().onCompletion(CompletionMarker(collected, null)))
        if (!collected.element) {
            throw IllegalStateException("You must collect the progress flow")
        }
        return Unit
    }

    /**
     * Returns a Result instead of throwing. A lookup error becomes a failure, and a null lookup
     * becomes a failure holding the IllegalArgumentException from requireNotNull. The query is
     * passed first, the session key third, the source fourth and the request options sixth.
     */
    private suspend fun lookupAccount(): Any? {
        val session = capturedD as AccountSession
        val query = capturedE as String
        val source = capturedF as String
        return runCatching {
            val found = (session.repository as RemoteAccountRepository).lookup(
                query, null, session.settings.key, source, true, session.requestOptions(), null
            )
            requireNotNull(found) as PaymentMethodResult
        }
    }

    /**
     * Compares with ==, so a target equal to the one already set ends the call without animating
     * or calling back.
     */
    private suspend fun settleSwipe(): Any? {
        val swipeState = capturedD as SwipeState
        if (capturedC == swipeState.targetState.value) {
            return Unit
        }
        val spec = (capturedE as MutableValue<*>).value as AnimationSpec
        swipeState.animateTo(capturedC, spec)
        // The callback is read after animateTo resumes, and a null callback is skipped. It
        // receives the swipe state's current value, not the requested target.
        val onValueChange = (capturedF as MutableValue<*>).value as ((Any?) -> Unit)?
        onValueChange?.invoke(swipeState.currentValue())
        return Unit
    }

    /**
     * Never returns normally. Each pass waits for one frame from the frame clock in the coroutine
     * context, and the loop ends only by an exception or cancellation.
     */
    private suspend fun runFrameLoop(scope: CoroutineScope): Nothing {
        // scale starts at 1 and is passed by reference to every FrameTask. A value of exactly 0
        // after a frame makes the loop stop requesting frames.
        val scale = Ref.FloatRef()
        scale.element = 1.0f
        while (true) {
            // A new FrameTask is built for each frame, sharing the same scale holder and scope.
            val frame = FrameTask(capturedE as MutableValue<*>, capturedF as FrameState, scale, scope, 1)
            // a context that carries an animation policy is rejected
            if (coroutineContext[AnimationPolicy.Key] != null) {
                throw ClassCastException()
            }
            Snapshots.frameClock(coroutineContext).withFrameNanos(frame)
            if (scale.element == 0.0f) {
                // While paused, the loop suspends until snapshotFlow over the scope emits a value
                // that ResumeCondition accepts, then goes back to requesting frames.
                Snapshots.snapshotFlow(ScopeReader(scope, 3)).first(ResumeCondition(2, null))
            }
        }
    }

    /**
     * Runs a confirmation from start to result. It marks saved state, logs analytics, resolves the
     * return URL and confirms. It then passes the intent to MainTask, hands it to an
     * authenticator, or reports the failure.
     */
    private suspend fun confirmIntent(): Any? {
        val params = capturedE as ConfirmParams
        val launcher = capturedC as LauncherViewModel
        val workContext = launcher.workContext
        val defaultReturnUrl = launcher.defaultReturnUrl
        val analytics = launcher.analyticsExecutor
        val savedState = launcher.savedStateHandle
        // Both flags are written before any network call. confirm_action_requested is true here
        // and false in handleNextAction.
        savedState["key_has_started"] = true
        savedState["confirm_action_requested"] = true
        CompatHelpers.register(launcher.usageTags, UsageTag.PaymentLauncher)
        // This when has no else branch, so it compiles only because ConfirmParams is sealed with
        // these two subtypes.
        val methodType = when (params) {
            is PaymentConfirmParams -> params.methodType
            is SetupConfirmParams -> params.methodType
        }
        val analyticsParams = e_2.p(
            mapOf(
                "payment_method_type" to methodType,
                "intent_id" to params.clientSecret().substringBefore("_secret_")
            )
        )
        analytics.execute(
            launcher.requestFactory.create(PaymentAnalyticsEvent.PaymentLauncherConfirmStarted, analyticsParams)
        )
        val returnUrl = params.returnUrl()
        // The default comparison runs first, so a URL equal to the default counts as default. A
        // blank but non-null URL counts as custom.
        val event = if (returnUrl == defaultReturnUrl.value()) {
            PaymentAnalyticsEvent.ConfirmReturnUrlDefault
        } else if (returnUrl == null) {
            PaymentAnalyticsEvent.ConfirmReturnUrlNull
        } else {
            PaymentAnalyticsEvent.ConfirmReturnUrlCustom
        }
        analytics.execute(launcher.requestFactory.createRequest(event))
        // When keepsReturnUrl is set, the params' URL is passed unchanged, even if null. Otherwise
        // a null or blank URL becomes the default, so "" or "  " resolves to
        // defaultReturnUrl.value().
        val resolvedReturnUrl = if (launcher.keepsReturnUrl) {
            params.returnUrl()
        } else {
            var url = params.returnUrl()
            if (url == null || url.isBlank()) {
                url = null
            }
            url ?: defaultReturnUrl.value()
        }
        val result = launcher.confirm(params, resolvedReturnUrl)
        val host = capturedF as AuthHost
        val error = result.exceptionOrNull()
        // Success with no required action goes to MainTask on the work context. A required action
        // goes to the authenticator chosen for this intent. A failure goes to FailureTask with the
        // same analytics params and 0 as its last argument, where handleNextAction passes 1.
        if (error == null) {
            val intent = result.getOrThrow()
            if (!intent.requiresAction()) {
                withContext(workContext, MainTask(launcher, intent, null, 7))
            } else {
                val authenticator = launcher.authenticators.getAuthenticator(intent)
                authenticator.authenticate(host, intent, launcher.requestOptions.get() as RequestOptions)
            }
        } else {
            withContext(workContext, FailureTask(launcher, error, analyticsParams, null, 0))
        }
        return Unit
    }

    /**
     * Retrieves an existing intent by client secret instead of confirming it. The intent then goes
     * to an authenticator, or a failure is reported, as in confirmIntent.
     */
    private suspend fun handleNextAction(): Any? {
        val clientSecret = capturedE as String
        val launcher = capturedC as LauncherViewModel
        launcher.savedStateHandle["key_has_started"] = true
        launcher.savedStateHandle["confirm_action_requested"] = false
        CompatHelpers.register(launcher.usageTags, UsageTag.PaymentLauncher)
        val analyticsParams = mapOf("intent_id" to clientSecret.substringBefore("_secret_"))
        launcher.analyticsExecutor.execute(
            launcher.requestFactory.create(PaymentAnalyticsEvent.PaymentLauncherNextActionStarted, analyticsParams)
        )
        val result = launcher.intentRepository.retrieveIntent(
            clientSecret,
            launcher.requestOptions.get() as RequestOptions,
            emptyList()
        )
        val host = capturedF as AuthHost
        val error = result.exceptionOrNull()
        if (error == null) {
            var intent = result.getOrThrow()
            val current = intent
            if (current is PaymentIntentModel) {
                val secret = current.clientSecret
                // A payment intent returned with the literal redacted secret is rebuilt field by
                // field, with the caller's clientSecret in its place, so the authenticator
                // receives the caller's secret. Other intents and secrets pass through unchanged.
                if (secret == "redacted_client_secret") {
                    intent = if (secret != "redacted_client_secret") {
                        current
                    } else {
                        PaymentIntentModel(
                            current.id, current.methodTypes, current.amount, current.canceledAt,
                            current.cancelReason, current.captureMode, clientSecret, current.confirmMode,
                            current.country, current.createdAt, current.currency, current.description,
                            current.liveMode, current.method, current.methodId, current.email,
                            current.status, current.usage, current.error, current.shipping,
                            current.inactiveMethods, current.fundingSources, current.nextAction,
                            current.optionsJson
                        )
                    }
                }
            }
            val authenticator = launcher.authenticators.getAuthenticator(intent)
            authenticator.authenticate(host, intent, launcher.requestOptions.get() as RequestOptions)
        } else {
            withContext(launcher.workContext, FailureTask(launcher, error, analyticsParams, null, 1))
        }
        return Unit
    }

    private suspend fun checkout(): Any? {
        val selection = capturedF as PaymentSelection?
        val viewModel = capturedE as CheckoutViewModel
        // Suspends until intentState holds a non-null value. MainTask then runs on the view model
        // scope's context to produce a confirmation option, and a non-null option starts
        // confirmation with the loaded intent.
        val intent = viewModel.intentState.filterNotNull().first() as LoadedIntent
        val option = withContext(viewModel.viewModelScope.coroutineContext, MainTask(viewModel, selection, null, 11)) as ConfirmationOption?
        if (option != null) {
            viewModel.confirmationHandler.start(ConfirmationArgs(option, viewModel.config.details, intent))
        } else {
            // When there is no option, the saved in-progress selection is cleared first. The
            // message and the error event depend on whether a selection was given.
            viewModel.savedStateHandle["IN_PROGRESS_PAYMENT_SELECTION"] = null
            val message = if (selection != null) {
                "Cannot confirm using a ${selection::class.simpleName} payment selection!"
            } else {
                "Cannot confirm without a payment selection!"
            }
            // The same IllegalStateException is reported to the error reporter and then passed to
            // MainTask on the view model scope's context.
            val error = IllegalStateException(message)
            val event = if (selection != null) {
                ErrorEvent.PAYMENT_SHEET_INVALID_PAYMENT_SELECTION_ON_CHECKOUT
            } else {
                ErrorEvent.PAYMENT_SHEET_NO_PAYMENT_SELECTION_ON_CHECKOUT
            }
            viewModel.errorReporter.report(event, Failures.wrap(error))
            withContext(viewModel.viewModelScope.coroutineContext, MainTask(viewModel, error, null, 10))
        }
        return Unit
    }

    private suspend fun finishAutocomplete(event: AutocompleteEvent): Any? {
        val activity = capturedE as AutocompleteActivity
        val country = (capturedD as AutocompleteArgs).country
        // The when covers Selected and Dismissed, and both results keep the args' country and the
        // event's address. The result is delivered first, then the sheet is hidden and the
        // activity finished.
        val result: AutocompleteResult = when (event) {
            is Selected -> SelectedResult(country, event.address)
            is Dismissed -> DismissedResult(country, event.address)
        }
        activity.C(result)
        (capturedF as SheetController).hide()
        activity.finish()
        return Unit
    }

    /**
     * collect on a SharedFlow never completes, so this ends only by cancellation or an exception.
     * Each event goes to an EventCollector bound to the navigator, scope and control state.
     */
    private suspend fun collectEvents(scope: CoroutineScope): Nothing {
        val events = capturedD as SharedFlow<Any?>
        events.collect(EventCollector(capturedE as Navigator, scope, capturedF as ControlState, 1))
    }

    /**
     * Runs under collectLatest in launchSharing, so a START collection is cancelled when the next
     * distinct command arrives. STOP therefore only leaves collection stopped.
     */
    private suspend fun applySharingCommand(command: SharingCommand): Any? {
        val upstream = capturedD as Flow<Any?>
        val shared = capturedE as MutableStateFlow<Any?>
        val initialValue = capturedF
        when (command) {
            SharingCommand.START -> upstream.collect(shared)
            SharingCommand.STOP -> {}
            // With no initial value the replay cache is reset. Otherwise the initial value is
            // emitted back into shared, restoring its starting value.
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE ->
                if (initialValue === NO_VALUE) {
                    shared.resetReplayCache()
                } else {
                    shared.tryEmit(initialValue)
                }
        }
        return Unit
    }

    private suspend fun launchSharing(): Any? {
        val started = capturedD as SharingStarted
        val upstream = capturedE as Flow<Any?>
        val shared = capturedF as MutableStateFlow<Any?>
        // Eagerly collects at once. Lazily waits until shared has at least one subscriber and then
        // collects without stopping. Any other strategy is driven by its commands over the
        // subscription count.
        when {
            started === SharingStarted.Eagerly -> upstream.collect(shared)
            started === SharingStarted.Lazily -> {
                shared.subscriptionCount.first { it > 0 }
                upstream.collect(shared)
            }
            else -> started.command(shared.subscriptionCount)
                .distinctUntilChanged()
                .collectLatest(SuspendTask2(upstream, shared, capturedC, 14) as suspend (SharingCommand) -> Unit)
        }
        return Unit
    }

    /**
     * dragging stays true for the whole mutation. The events are completed only when the mutation
     * returns, and finish receives the cancellation exception or null.
     */
    private suspend fun runDrag(scope: CoroutineScope): Any? {
        val node = capturedD as DragNode
        val events = node.events
        val job = scope.coroutineContext.job
        var cancellation: CancellationException? = null
        try {
            node.dragging = true
            node.mutex.mutate(
                MutationPriority.Default,
                CollectTask(capturedE as DragScope, node, capturedF as DragLogic, job, null, 6)
            )
            events.complete()
        } catch (e: CancellationException) {
            cancellation = e
            throw e
        } finally {
            node.dragging = false
            events.finish(cancellation)
            node.started = false
        }
        return Unit
    }

    /**
     * Publishes the new task with getAndSet, then cancels the previous task's job and waits for
     * it. action therefore starts only after the earlier task stored in the same reference has
     * finished.
     */
    private suspend fun fetchWithCancel(scope: CoroutineScope): Any? {
        val cache = capturedE as AtomicReference<RunningTask?>
        // block runs at once with the scope, before the previous task is cancelled, and its value
        // is what action later receives.
        val type = RunningTask(scope.coroutineContext.job, (capturedD as (CoroutineScope) -> Any?).invoke(scope))
        val previous = cache.getAndSet(type)
        if (previous != null) {
            previous.job.cancelAndJoin()
        }
        try {
            return (capturedF as suspend (Any?) -> Any?).invoke(type.value)
        } finally {
            // clears the slot only while it still holds this task
            while (!cache.compareAndSet(type, null) && cache.get() === type) {
            }
        }
    }

    /**
     * Converts the requested Android Rect into a PixelRect with the same edges and suspends while
     * the handler captures that area. The returned area goes back to the consumer as an Android
     * Rect.
     */
    private suspend fun captureScroll(): Any? {
        val handler = capturedD as ScrollCaptureHandler
        val session = capturedC as ScrollCaptureSession
        val rect = capturedE as Rect
        val bounds = PixelRect(rect.left, rect.top, rect.right, rect.bottom)
        val captured = handler.captureImage(session, bounds)
        (capturedF as Consumer<Rect>).accept(RectConversions.toAndroidRect(captured))
        return Unit
    }

    /**
     * Focus is checked once, before the 650 ms delay, and not again after it. Then the focus is
     * cleared, the keyboard is hidden when a controller was given, and the callback is invoked
     * last.
     */
    private suspend fun clearFocusLater(): Any? {
        if (!(capturedD as FieldState).isFocused) {
            return Unit
        }
        delay(650L)
        (capturedC as FocusHandle).clear()
        val keyboard = capturedE as KeyboardController?
        if (keyboard != null) {
            (keyboard as KeyboardControllerImpl).hide()
        }
        (capturedF as () -> Unit).invoke()
        return Unit
    }

    /**
     * coroutineScope returns only after CollectTask and every child it launches have finished.
     */
    private suspend fun collectPaymentFlow(scope: PointerScope): Any? = coroutineScope(
        CollectTask(scope, capturedD as (Any?) -> Unit, capturedE as InputState, capturedF as InputHandler, null, 13)
    )

    /**
     * A null URL returns null without touching the cache. Bitmaps are cached by URL string and
     * only successful downloads are stored, so a failed download is attempted again on the next
     * call.
     */
    private suspend fun loadBitmap(): Bitmap? {
        val url = capturedE as String? ?: return null
        val loader = capturedF as ImageRepository
        val cache = BitmapCache.bitmaps
        val cached = cache.get(url) as Bitmap?
        if (cached != null) return cached
        val bmp = (loader.remoteLoader as BitmapDownloader).download(url) as Bitmap?
        if (bmp != null) {
            cache.put(url, bmp)
            return bmp
        }
        return bmp
    }

    private suspend fun animateItem(scope: CoroutineScope): Any? {
        val item = capturedE as TargetValue
        val key = capturedD as ItemAnimator
        val currentItem = key.currentTarget
        val animJob = key.progress
        // When the animator's current target differs from item, the transition, if there is one,
        // runs exclusively under the animator's mutex, and no progress animation follows. When
        // they match, progress is animated with a duration scaled by the current progress.
        if (currentItem.value != item) {
            val targetCoords = key.transition
            if (targetCoords != null) {
                MotionSupport.runExclusive(
                    key.mutex,
                    TransitionTask(targetCoords, key, item, null)
                )
            }
            return Unit
        }
        val frameTime = ((capturedF as Transition).durationNanos.value as Number).toLong()
        val jobTotal = animJob.floatValue()
        // Integer division turns nanoseconds into milliseconds despite the name: 300000000 ns
        // gives 300, and progress 0.5 gives a 150 ms tween, truncated by toInt.
        val durationSeconds = frameTime / 1000000
        val animSpec = Animations.tween((animJob.floatValue() * durationSeconds).toInt())
        val frameCounter = ProgressTask(scope, key, item, 5)
        Animations.animate(jobTotal, 0.0f, 0.0f, animSpec, frameCounter)
        return Unit
    }

    /**
     * Suspends until the RequestFlow built from the handler's state, fragment manager, key and URI
     * emits once, and returns that first value.
     */
    private suspend fun submitRequest(): Any? {
        val stripe = capturedD as RequestHandler
        val listener = capturedC as FragmentManager
        val key = capturedE as String
        val uri = capturedF as String
        return RequestFlow(stripe.state, stripe, listener, key, uri).first()
    }

    private suspend fun handlePollingResult(): Any? {
        val activity = capturedC as PollingActivity
        val uiState = (capturedF as MutableValue<*>).value as PollingUiState
        val data = uiState.status
        val currentState = activity.C()
        // Status is matched by enum ordinal, so reordering the enum changes the outcome. Ordinal 1
        // gives result 1, ordinal 3 gives result 3 with cancelable false, and every other status
        // leaves the activity untouched. Both results keep the current client secret and account
        // id.
        val newState = when (data.ordinal) {
            1 -> FlowResult(currentState.clientSecret, 1, accountId = currentState.accountId)
            3 -> FlowResult(currentState.clientSecret, 3, cancelable = false, accountId = currentState.accountId)
            else -> null
        }
        if (newState == null) return Unit
        (capturedE as SheetController).hide()
        activity.setResult(
            android.app.Activity.RESULT_OK,
            android.content.Intent().putExtras(newState.toBundle())
        )
        activity.finish()
        return Unit
    }

    private suspend fun collectState(): Any? {
        val uiState = capturedD as ScreenViewModel
        // drop(1) skips the first emission, and collectLatest cancels the EventTask for an event
        // when a newer one arrives.
        val drop = uiState.events.drop(1)
        val throttle = EventTask(
            capturedC as ScreenController,
            uiState,
            capturedE as ScreenState,
            capturedF as MutableValue<*>,
            null
        )
        drop.collectLatest(throttle)
        return Unit
    }

    private suspend fun detectTaps(scope: PointerHandlerScope): Any? {
        // Builds a TapHandler and suspends while the detector handles pointer input in this scope.
        val handler = TapHandler(capturedD as MutableValue<*>, capturedE as LayoutState, capturedF as ViewConfig, 11)
        GestureDetectors.detect(scope, handler)
        return Unit
    }

    /**
     * Syncs the filter selector with home state and, when a push left pending fields, with filters
     * parsed from the launching intent. The result is then applied on the main dispatcher.
     */
    private suspend fun loadPushFilters(): Any? {
        val navigator = capturedC as BillboardFragment
        val selectorVM = capturedE as FilterSelector
        val homeVM = capturedD as HomeViewModel
        // Despite their names, latFromPush holds the cinemas value, lngFromPush the end time and
        // distFromPush the start time.
        val latFromPush = homeVM.cinemas
        val lngFromPush = homeVM.endTime
        val distFromPush = homeVM.startTime
        val baseFormats = homeVM.availableFormats
        val selectedFormats = homeVM.selectedFormats
        val pushCinemas = latFromPush.value as List<*>?
        if (pushCinemas != null) {
            selectorVM.setCinemas(pushCinemas)
        }
        val prefs = PreferencesStore.preferences
        // The pending flag counts only outside BillboardByZoneActivity. It is cleared once read,
        // so the push filters are applied a single time.
        val hasPending = prefs != null && prefs.getBoolean("FIELDS_FROM_PUSH_PENDING", false)
            && navigator.activity !is BillboardByZoneActivity
        if (hasPending) {
            PreferencesStore.preferences?.edit()?.let { editor ->
                editor.putBoolean("FIELDS_FROM_PUSH_PENDING", false)
                editor.apply()
            }
        }
        val act = navigator.activity
        // The extras key and parcel type depend on the activity: a zone activity yields the
        // filters inside ZonePushFilters, and any other activity yields the PushFilters itself. No
        // activity or no extras gives null.
        val parsed = if (act != null) {
            if (act is BillboardByZoneActivity) {
                act.intent.extras
                    ?.let {
                        CompatHelpers.getParcelable(
                            it, "com.cytatro.BillboardByZone.FILTERS_FROM_PUSH", ZonePushFilters::class.java
                        ) as ZonePushFilters?
                    }
                    ?.filters
            } else {
                act.intent.extras
                    ?.let {
                        CompatHelpers.getParcelable(
                            it, "com.cytatro.BillboardFragment.PUSH_CINEMA_FILTERS", PushFilters::class.java
                        ) as PushFilters?
                    }
            }
        } else {
            null
        }
        // Parsed filters are used only when the pending flag was set. Otherwise cinemaFilter is
        // null, and stored values drive everything below.
        val cinemaFilter = if (hasPending) parsed else null
        val cinemaZones = cinemaFilter?.formatKeys
        val zoneSet: Pair<List<*>, List<*>> = if (cinemaFilter != null && cinemaZones != null) {
            val allFormats = listOf(FormatCatalog.defaultFormat())
            val combined = (selectorVM.formats() + allFormats).asSequence()
            val activeSlots = ArrayList<Any?>()
            val draftSlots = ArrayList<Any?>()
            for (option in combined) {
                val format = option as FormatOption
                // Each option, including the added default format, is checked exactly when its key
                // is among the push keys. Example: options A and B plus default D with keys [A]
                // give active [A] and draft [B, D].
                format.checked = cinemaZones.contains(format.key as String)
                if (format.isChecked()) {
                    activeSlots.add(option)
                } else {
                    draftSlots.add(option)
                }
            }
            val pair = Pair(activeSlots, draftSlots)
            // Selected becomes the active options plus the last draft option, [A, D] in the
            // example, and base becomes the draft list. last() throws NoSuchElementException if
            // every option was checked.
            selectedFormats.value = activeSlots + listOf(draftSlots.last())
            baseFormats.value = draftSlots
            pair
        } else {
            // Without push formats the stored lists are used, each falling back to a list holding
            // only the default format.
            val currentSlots = selectedFormats.value as List<*>?
            val activeSource = currentSlots ?: listOf(FormatCatalog.defaultFormat())
            val currentBase = baseFormats.value as List<*>?
            val baseSource = currentBase ?: listOf(FormatCatalog.defaultFormat())
            Pair(activeSource, baseSource)
        }
        val (activeSlots, draftSlots) = zoneSet
        // Available formats are set before selected ones, and refresh runs after both.
        selectorVM.setAvailableFormats(draftSlots)
        selectorVM.setSelectedFormats(activeSlots)
        selectorVM.refresh()
        val distance = cinemaFilter?.startTime
        // A pushed start or end time is written back into the home view model's matching holder.
        // Otherwise the stored value or the FilterDefaults value is used.
        val distVal = if (distance != null) {
            val v = distance.b()
            distFromPush.value = v
            v
        } else {
            distFromPush.value as Long? ?: FilterDefaults.startTime
        }
        val mapAnchor = cinemaFilter?.endTime
        val anchorVal = if (mapAnchor != null) {
            val v = mapAnchor.b()
            lngFromPush.value = v
            v
        } else {
            lngFromPush.value as Long? ?: FilterDefaults.endTime
        }
        selectorVM.setTimeRange(distVal, anchorVal)
        val pushZone = cinemaFilter?.zone
        // A pushed zone marks every zone option whose zone id matches and publishes the updated
        // list to the home view model. The first selected option is picked, falling back to the
        // stored selected zone.
        val zoneFromPush = if (pushZone != null) {
            for (option in selectorVM.zones as List<ZoneOption>) {
                option.selected = option.zone.zoneId() == pushZone.zoneId()
            }
            homeVM.zones.value = selectorVM.zones
            (selectorVM.zones as Iterable<*>).firstOrNull { (it as ZoneOption).selected } as ZoneOption?
                ?: homeVM.selectedZone.value as ZoneOption?
        } else {
            homeVM.selectedZone.value as ZoneOption?
        }
        // With no zone from either source, the selector's default zone is chosen.
        if (zoneFromPush != null) {
            selectorVM.selectZone(zoneFromPush.zone)
        } else {
            selectorVM.selectZone(selectorVM.defaultZone)
        }
        // The filters are applied on the main dispatcher through ApplyFiltersTask with the
        // billboard controller.
        withContext(Dispatchers.Main, ApplyFiltersTask(capturedF as BillboardController, selectorVM, null))
        return Unit
    }
}
