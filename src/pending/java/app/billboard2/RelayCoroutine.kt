/*
 * Suspend helpers that start relay and redirect requests through factories on a BillingCacheStore,
 * fetch a DetailType with failure wrapping, and push derived UI state. That state is filter option
 * lists for a CinemaViewModel and button and error state for a CheckoutStateHolder. The filter
 * helpers each end their lists with an "all" option. filterCinemas launches filterMovies in a
 * separate scope instead of awaiting it.
 */
package app.billboard2

import app.dispatch.LoaderException
import com.cytatro.R
import com.stripe.android.networking.PaymentAnalyticsEvent
import eu.n0_2
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal suspend fun BillingCacheStore.relayRedirectStart(
    launcher: ActionContext,
    result: StripeIntentResult,
    viewStartWithReturnUrl: String,
) {

    relayFactory(launcher).start(
        RedirectAction(
            action = result,
            activityResult = viewStartWithReturnUrl
        )
    )
}

internal suspend fun BillingCacheStore.relayAnalyticsRedirect(
    launcher: ActionContext,
    result: StripeIntentResult,
    state: PaymentElementState,
) {
    // The event is tracked before the redirect starts, so a throwing track call stops the redirect
    // from being started.
    analytics.track(
        AnalyticsEventFactory.create(
            accountId = accountId,
            originEvent = PaymentAnalyticsEvent.AuthSourceRedirect
        )
    )
    // A missing next action type, payment method type or redirect subtype becomes an empty string,
    // while a missing redirect URL stays null.
    redirectFactory(launcher).start(
        RedirectRequest(
            result.nextActionType ?: "",
            50002,
            result.paymentMethodType ?: "",
            result.redirect?.subtype ?: "",
            result.redirect?.url,
            isLiveMode,
            returnUrl = state.returnUrl,
            useStripeSdk = launcher.statusBarColor,
            sdkVersion = sourceProvider(),
            stripeAccountId = useStripeSdk,
        )
    )
}

/**
 * Any failure other than cancellation is logged through the logger, then rethrown wrapped in LoaderException.
 */
internal suspend fun detailType(detailType: DetailType, l: String, args: String) =
    kotlin.runCatching { DetailType.fetch(detailType, l, args) }.getOrElse {
        // Cancellation is rethrown as is, so coroutine cancellation still propagates instead of
        // being logged and wrapped.
        if (it is CancellationException) throw it
        (detailType.logger as ErrorLoggerProvider).log(it)
        throw LoaderException(loaderException = it)
    }

internal suspend fun CoroutineScope.launchStateSync(
    listener: ValueHolder,
    player: PlayerState,
    tracker: StateTracker,
) {
    // Both blocks run as sibling coroutines in the receiver scope; neither waits for the other.
    launch(block = StateSyncBlock(listener, player))
    launch(block = SuspendBlock(listener, tracker))
}

internal suspend fun filterMovies(
    movies: List<Cinema>,
    target: CinemaViewModel,
    cinemas: List<*>?,
    shouldFilter: String,
) {
    // toList forces the lazy sequence, so DispatchFunction runs once per item before selection is
    // checked below.
    val list = movies.asSequence()
        .map(MovieItemFactory)
        .onEach(DispatchFunction(18, cinemas, shouldFilter))
        .toList()
    // ALL is selected only when every item is selected; with an empty movies list, none returns
    // true and ALL is selected.
    target.cinemaMessage.i(
        list + FilterOption(
            id = "ALL",
            label = "Todas",
            selected = list.none { !it.selected },
        )
    )
}

internal suspend fun filterCinemas(
    rewards: List<Cinema>,
    cinemaFilter: CinemaFilterSelection?,
    cinemaViewModel: CinemaViewModel,
    shouldFilter: String,
) {
    val other = CinemaFilters.defaultIndex
    fun syncForCurrentSelection() {
        val allOption = listOf(CheckoutStrings.defaultOption())
        // Null mappings are dropped and duplicates removed by the second selector's key, then the
        // default option is appended last.
        val selection = rewards.asSequence()
            .mapNotNull(OptionSelector(24))
            .distinctBy(OptionSelector(25))
            .toList() + allOption
        selection
            .forEach {
                // With no filter or no selected ids, every option is selected; with selected ids
                // {"a"}, only the option with id "a" is, and the trailing option only if its id is
                // in the set.
                it.selected = cinemaFilter?.cinemaFilters?.selectedIds?.contains(it.id) ?: true
            }
        // The trailing "all" option is split off and appended to both groups
        val indexOf = selection
            .dropLast(1)
            .partition {
                it.isLanguageAttribute()
            }
        val selectedFormats = cinemaFilter?.selectedFormats
        // filterMovies runs in a new scope, so the two lists below may be published before the
        // movie list.
        CoroutineScope(n0_2.a).launch {
            filterMovies(rewards, cinemaViewModel, selectedFormats, shouldFilter)
        }
        // Options failing isLanguageAttribute go to cinemaCount and the matching ones go to
        // cinemaSorted.
        cinemaViewModel.cinemaCount.i(indexOf.second + listOf(selection.last()))
        cinemaViewModel.cinemaSorted.i(indexOf.first + listOf(selection.last()))
    }
    syncForCurrentSelection()
}

internal suspend fun CheckoutFragment.applyFlags(
    state: CheckoutStateHolder,
    checkoutState: ObservableValue,
    currentScreenPosition: ObservableValue,
) {
    val checkoutState = checkoutState.getValue()
    fun syncForCurrentSelection() {
        fun checkIsComplete(): Boolean {
            return checkoutState.isCompleted && checkoutState.error == null
        }

        // Back stays enabled unless the flow completed with no error; a completed flow with an
        // error keeps it enabled.
        val isBackButtonEnabled = !checkIsComplete()
        // The primary button needs the host's flag and an unfinished flow
        val isPrimaryButtonEnabled =
            (currentScreenPosition.getValue() as Boolean) && !checkIsComplete()

        val error = checkoutState.error
        val order = checkoutState.order

        if (order != null) {
            state.onOrder.invoke(order)
        }

        // With an error, CheckoutAction(10) is sent instead of the regular button model.
        if (error == null) {
            state.updateButton.invoke(
                CheckoutButton(
                    checkout_continue_button_label = CheckoutStrings.resolvableString(R.string.stripe_continue_button_label),
                    isBackButtonEnabled = isBackButtonEnabled,
                    onBackClicked = ::validate,
                    isPrimaryButtonEnabled = isPrimaryButtonEnabled,
                    focusManager = state,
                    device = state.deviceEnabled,
                    klass = ::handlePrimaryButtonClick
                )
            )
        } else {
            state.updateButton.invoke(
                CheckoutAction(10)
            )
        }
        // The message is sent on every sync, and it is null when there is no error.
        state.onErrorChanged.invoke(
            error?.message,
            false,
        )
    }

    syncForCurrentSelection()
}
