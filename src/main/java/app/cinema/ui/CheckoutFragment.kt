/*
 * Runs the checkout screen's presenter: on construction it loads showtime info, settings, the
 * movie list or the candy-bar catalog, and refreshes a signed-in user's profile. All checkout
 * state sits in the activity-scoped CheckoutViewModel, whose live values are read back when
 * building the ticket-selection, payment-suggestion, completion and invalidation requests.
 * Completing goes through requestTokenOrSubmit, which asks the tokenizer for a recaptcha token
 * when none is stored; a token handed to onTokenSubmitted is kept and the transaction is then
 * submitted. A per-second countdown on the transaction runs on the main looper and, once it
 * reaches zero, invalidates the transaction and clears local state. Server replies come back
 * through listener objects that receive this presenter and, where given, the screen.
 */
package app.cinema.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.security.TokenProvider
import app.cinema.model.MovieViewModel
import app.models.CheckoutStep
import app.models.CheckoutPaymentMethod
import app.cinema.model.MasterpassViewModel
import app.cinema.model.MovieCardViewModel
import com.teldarex.trinum.trinumdal.models.UserModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import app.screens.CheckoutFragment as CheckoutScreen
import app.cinema.model.AccountItem
import app.user.CheckoutSupport
import app.user.ContinuationUserListener
import app.user.IEType
import app.user.IeDetailsListener
import app.user.submitRecaptcha
import app.user.tokenErrorMessage
import app.viewmodel2.CheckoutViewModel
import com.facebook.appevents.AppEventsLogger
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.CandyBarItemInputModel
import com.teldarex.trinum.trinumdal.input.CinemaInputModel
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.InvalidateTransactionInputModel
import com.teldarex.trinum.trinumdal.input.MasterpassInputModel
import com.teldarex.trinum.trinumdal.input.MovieCardInputModel
import com.teldarex.trinum.trinumdal.input.PaymentElementInputModel
import com.teldarex.trinum.trinumdal.input.PaymentPaypalInputModel
import com.teldarex.trinum.trinumdal.input.PaymentSuggestionsInputModel
import com.teldarex.trinum.trinumdal.input.TicketInputModel
import com.teldarex.trinum.trinumdal.input.TransactionTicketInputModel
import com.teldarex.trinum.trinumdal.managers.CandyBarManager
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.managers.CinemaManager
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import le.DeviceUtils
import verification.CaptchaFailure
import verification.CaptchaHost

/**
 * Implements CaptchaHost so that the tokenizer, which is given this object as host, can hand back
 * tokens through onTokenSubmitted and failures through showError.
 */
class CheckoutFragment(checkoutScreen: CheckoutScreen) : ScreenPresenter<Any>(checkoutScreen, 3), CaptchaHost {

    /**
     * tickTimer does nothing while this is false, and resetCheckoutState clears it, so a tick
     * already posted to the handler stops at its next run.
     */
    var timerActive = false

    /**
     * Obtained from the activity's ViewModelProvider, so the same instance is returned to anything
     * else that asks that activity for a CheckoutViewModel, and it outlives this presenter.
     */
    val viewModel: CheckoutViewModel =
        ViewModelProvider(checkoutScreen.getBaseActivity()).get(CheckoutViewModel::class.java)

    /**
     * The SupervisorJob keeps a failed child coroutine from cancelling the others launched in this
     * scope.
     */
    val activityScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    /**
     * Its scope is the one requestTokenOrSubmit launches the recaptcha request on.
     */
    val paymentTokenizer = TokenProvider(checkoutScreen.getBaseActivity().application, activityScope, this)

    /**
     * Set to true just before getMe is called and set back to false by both its success and its
     * failure callbacks.
     */
    var isFetchingMe = false

    init {
        val onCheckoutEvent: () -> Unit = { handleNavigation() }
        // Collection runs in the screen's lifecycleScope, so it ends when that lifecycle is
        // destroyed. Each event re-runs handleNavigation.
        checkoutScreen.lifecycleScope.launch { CheckoutSupport.collectEvents(onCheckoutEvent) }
        updateCinemaInfo()
        SettingsManager.getSettings(SettingsListener(this))
        // Ticket checkouts load showtime and movie data; candy-bar-only checkouts skip both and
        // load only the catalog.
        if (!viewModel.candyBarOnly) {
            val movieId = viewModel.movieSessionId
            if (movieId != null) {
                val sessions = viewModel.cartItemsLive.value
                // Showtime info is requested only when the cart is null or empty, so an already
                // filled cart is not fetched again.
                if (sessions == null || sessions.isEmpty()) {
                    CheckoutManager.instance.getShowtimeInfo(movieId, ShowtimeInfoListener(this))
                }
            }

            val current = CinemaManager.cinemaMovies
            // A cached, non-empty movie list is searched for movieVersionId, and orderLive becomes
            // null when no entry matches. An empty or missing cache triggers a fetch instead,
            // which is skipped when cinemaId is null.
            if (current != null && current.isNotEmpty()) {
                val selected = current.firstOrNull { it.id == viewModel.movieVersionId }
                viewModel.orderLive.value = if (selected != null) MovieViewModel(selected) else null
            } else {
                val cinemaId = viewModel.cinemaId
                if (cinemaId != null) {
                    CinemaManager.getCinemaMovies(cinemaId, CheckoutMovieListener(this))
                }
            }
        } else {
            // candyBarOnly is true on this branch, so loadCatalog fetches the cinema catalog by
            // cinemaId.
            loadCatalog()
        }

        // A signed-in user's profile is refreshed before checkout continues
        val userToken = TrinumDal.getInstance().userPrefs.userToken
        // A token that is null, empty or only whitespace counts as signed out, and then no profile
        // request is made.
        if (userToken != null && !userToken.isBlank()) {
            val screen = b as CheckoutScreen?
            if (screen != null) {
                isFetchingMe = true
                val onMeFailed: () -> Unit = { isFetchingMe = false }
                // The loaded account goes into stepLive, which checkUserThenPostSuggestions reads
                // later to decide whether to refresh the points details.
                UserManager.instance.getMe(
                    ContinuationUserListener(
                        IEType.IE,
                        { user: AccountItem? ->
                            isFetchingMe = false
                            viewModel.stepLive.value = user
                        },
                        { _ -> onMeFailed() }
                    )
                )
            }
        }
    }

    /**
     * Builds one completion request from the current view-model values. Missing values go in as
     * null, and the reply is handled by CheckoutListener together with the screen.
     */
    fun submitTransaction() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val checkoutManager = CheckoutManager.instance
            val vm = viewModel
            val cinemaInput = CinemaInputModel(vm.cinemaId, vm.cinemaName)
            // takeUnless turns a blank id into null, so both "" and "  " send a null transaction
            // id.
            val transactionId = vm.showDetailsLive.value?.id?.takeUnless { it.isBlank() }
            val showtimeInput = vm.sessionLive.value?.toShowtimeInput()
            val seats = vm.buildTransactionInput().seats
            val paymentItems = vm.paymentLive.value?.candyBarItems?.map { it.toInputModel() }
            val paymentMethodInput = vm.paymentLive.value?.toInputModel()
            val selectedPayment = vm.promoLive.value as String?
            val movieCard = (vm.confirmLive.value as MovieCardViewModel?)?.let {
                MovieCardInputModel(it.code, it.nip, null, null, null)
            }
            val masterpass = (vm.seatPickLive.value as MasterpassViewModel?)?.let {
                MasterpassInputModel(
                    null,
                    it.mpKey,
                    it.mpToken,
                    it.mpCVV,
                    it.mpCreditCardNumber,
                    it.mpUserEmail,
                    it.mpCardBrand
                )
            }
            val paypal = vm.paypalLive.value?.let {
                PaymentPaypalInputModel(
                    it.paymentId,
                    it.payerId,
                    it.billingToken,
                    it.oneClick,
                    it.clientMetadataId
                )
            }
            val nip = vm.timerLive.value
            val submissionToken = vm.mealsLive.value
            // Only the first active ticket's coupon is sent. It is null when no selected ticket is
            // active.
            val activeReference = vm.getSelectedItems().firstOrNull { it.active }?.coupon
            val isEnabled = vm.showDetailsLive.value?.openPayAvailable == true
            val repeatKey = vm.repeatKeyLive.value
            val recaptchaToken = vm.recaptchaToken
            // The device id is read from the screen's activity. It is null if the cast of b gives
            // null.
            val deviceSessionId = (b as CheckoutScreen?)?.let { DeviceUtils.deviceId(it.getBaseActivity()) }
            val captcha = vm.captchaLive.value
            checkoutManager.completeTransaction(
                CompleteTransactionInputModel(
                    transactionId,
                    cinemaInput,
                    showtimeInput,
                    seats,
                    paymentMethodInput,
                    selectedPayment,
                    movieCard,
                    masterpass,
                    paypal,
                    nip,
                    submissionToken,
                    activeReference,
                    repeatKey,
                    null,
                    isEnabled,
                    recaptchaToken,
                    null,
                    deviceSessionId,
                    captcha,
                    null,
                    paymentItems
                ),
                CheckoutListener(this, screen)
            )
        }
    }

    /**
     * The invalidation is posted without a listener, and local state is reset right away without
     * waiting for a reply. Missing ids are sent as empty strings.
     */
    fun invalidateTransaction() {
        if ((b as CheckoutScreen?) != null) {
            val checkoutManager = CheckoutManager.instance
            val transactionId = viewModel.showDetailsLive.value?.id ?: ""
            val showtimeId = viewModel.sessionLive.value?.id ?: ""
            checkoutManager.postInvalidateTransaction(InvalidateTransactionInputModel(transactionId, showtimeId))
            resetCheckoutState()
        }
    }

    /**
     * Requests payment suggestions for the current selection of tickets, candy-bar items and
     * wallet coupons. The reply goes to CheckoutCallback.
     */
    fun postPaymentSuggestions() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val checkoutManager = CheckoutManager.instance
            val transactionId = viewModel.showDetailsLive.value?.id ?: ""

            // Tickets without a reference that are not active go apart from the rest
            val activeTickets = ArrayList<TicketInputModel>()
            val pendingTickets = ArrayList<TicketInputModel>()
            for (ticket in viewModel.getSelectedItems()) {
                // A ticket is pending only if both conditions hold. For example, coupon "" with
                // active false is pending, while coupon "" with active true, or coupon "A1" with
                // active false, goes to activeTickets.
                if (ticket.coupon.length == 0 && !ticket.active) {
                    pendingTickets.add(ticket.toInputModel())
                    continue
                }
                activeTickets.add(ticket.toInputModel())
            }

            // This is null if the transaction, its fees or bookingAmount is missing, and then no
            // fee string is sent.
            val fee = viewModel.showDetailsLive.value?.fees?.bookingAmount?.toString()

            val candyBarItems = viewModel.extrasLive.value?.map { item ->
                val product = item.candyBarItem
                val selection = item.selectionState
                // The price is the per-unit sum of the selection total and the product price, not
                // multiplied by qty. For example, selections of 10.0 on a 50.0 product give 60.0
                // for both the item price and its cash payment element.
                CandyBarItemInputModel(
                    product.id,
                    item.qty,
                    product.type,
                    selection.totalPrice() + product.price,
                    item.commentary,
                    selection.toInputModels(),
                    PaymentElementInputModel("cash", selection.totalPrice() + item.candyBarItem.price)
                )
            }

            checkoutManager.postPaymentSuggestion(
                PaymentSuggestionsInputModel(
                    transactionId,
                    fee,
                    ArrayList(pendingTickets),
                    ArrayList(activeTickets),
                    candyBarItems
                ),
                buildWalletItems(),
                CheckoutCallback(this, screen)
            )
        }
    }

    fun loadCatalog() {
        if ((b as CheckoutScreen?) != null) {
            val candyBarOnly = viewModel.candyBarOnly
            // Candy-bar-only checkout loads the cinema catalog by cinemaId, and any other checkout
            // loads the session catalog by its session id. Nothing loads when the chosen id is null.
            val id = if (candyBarOnly) viewModel.cinemaId else viewModel.movieSessionId
            if (id != null) {
                // Both catalogs report to the same CandyBarListener. The return keeps the session
                // catalog request from also running for a candy-bar-only checkout.
                val listener = CandyBarListener(this)
                if (candyBarOnly) {
                    CandyBarManager.getCinemaCatalog(id, listener)
                    return
                }
                CandyBarManager.getSessionCatalog(id, listener)
            }
        }
    }

    /**
     * Clears the chosen payment method (discountLive), the selected payment (promoLive) and the
     * confirmLive and seatPickLive wallet sources that isPaymentReady checks. paypalLive is left
     * as it is.
     */
    fun clearPaymentSelection() {
        viewModel.discountLive.value = null
        viewModel.promoLive.value = null
        viewModel.confirmLive.value = null
        viewModel.seatPickLive.value = null
    }

    /**
     * Stops the countdown and drops the transaction, the seat selection, the payment lines and the
     * payment choice. seatsLive becomes an empty list rather than null.
     */
    fun resetCheckoutState() {
        timerActive = false
        viewModel.showDetailsLive.value = null
        viewModel.selectedSeatsLive.value = null
        viewModel.seatsLive.value = emptyList()
        viewModel.paymentLive.value = null
        clearPaymentSelection()
    }

    /**
     * Once a token is stored in the view model, later calls submit directly without asking the
     * tokenizer again.
     */
    fun requestTokenOrSubmit() {
        if (viewModel.recaptchaToken == null) {
            // The token arrives later through onTokenReceived
            val tokenizer = paymentTokenizer
            // The request runs on the IO dispatcher inside the tokenizer's own scope, and this
            // method returns before any token exists.
            tokenizer.scope.launch(Dispatchers.IO) { tokenizer.submitRecaptcha() }
            return
        }
        submitTransaction()
    }

    /**
     * Returns the coupon-selected points entries sorted by ascending priority; for example,
     * priorities 3, 1, 2 come out as 1, 2, 3. The sort is stable, so equal priorities keep their
     * original order, and a null points list gives an empty result.
     */
    fun buildWalletItems() = (UserManager.instance.ie?.pointsDetail ?: emptyList())
        .asSequence()
        .filter { it.isCouponSelected }
        .sortedWith(compareBy { it.priority })
        .toList()

    /**
     * Moves the step to SELECT_PAYMENT_METHOD, then logs an initiated-checkout app event whose
     * parameters are filled from view-model getters.
     */
    fun logInitiatedCheckout() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val vm = viewModel
            vm.ticketSelectionLive.value = CheckoutStep.SELECT_PAYMENT_METHOD

            val bundle = Bundle()
            bundle.putString("content_type", "product")
            bundle.putString("movieref", "fb_movies")
            bundle.putString("session_id", vm.getCinemaId())
            bundle.putString("movie_country", vm.getOrderCode())
            bundle.putString("num_items", vm.getTotalQuantity().toString())
            bundle.putString("movie_age_rating", vm.getAgeRating())
            bundle.putString("movie_version", vm.getSeatLabels())
            bundle.putString("movie_year", vm.getYear())
            bundle.putString("currency", "MXN")
            bundle.putString("content_name", vm.getOrderLabel())
            bundle.putString("movie_starring", vm.getOrderNote())
            bundle.putString("content_ids", vm.getPromoCode())
            bundle.putString("movie_genre", vm.getGenre())
            bundle.putString("session_time", vm.getTimeText())
            bundle.putString("session_date", vm.getDateText())
            bundle.putString("movie_directors", vm.getOrderReference())
            val cinemaName = vm.cinemaName
            // A missing cinema name is sent as an empty string, and the total price goes in as a
            // double under "value".
            bundle.putString("session_cinema", cinemaName ?: "")
            bundle.putDouble("value", vm.getTotalPrice())

            AppEventsLogger.newLogger(screen.requireContext()).logEvent("fb_mobile_initiated_checkout", bundle)
            // Writes the same event name and bundle to Logcat.
            Log.d("TICKETAPP", AppEventsLogger::class.java.name + " -> fb_mobile_initiated_checkout -> " + bundle)
        }
    }

    /**
     * Needs a submission token with text. When the cash to pay is exactly 0.0, any method, or none,
     * counts as ready. Otherwise a method is required. Methods without a card token are ready only
     * if they require wallet payment and one of masterpass, movie card or paypal is set.
     * Card-token methods also need a selected payment, and a wallet source too if the method
     * requires wallet payment.
     */
    fun isPaymentReady(): Boolean {
        val vm = viewModel
        // A null or blank submission token, or a null result from the cast of b, makes the payment
        // not ready before any method checks run.
        if (!vm.mealsLive.value.isNullOrBlank() && (b as CheckoutScreen?) != null) {
            val paymentMethod = vm.discountLive.value as CheckoutPaymentMethod?
            if (vm.getCashAmount() != 0.0) {
                if (paymentMethod == null) {
                    return false
                }
                if (!paymentMethod.requiresCardToken()) {
                    if (paymentMethod.requiresWalletPayment()) {
                        // Any one of the three wallet sources is enough here, and no selected
                        // payment is required.
                        return vm.seatPickLive.value != null || vm.confirmLive.value != null || vm.paypalLive.value != null
                    }
                    return false
                }
                if (vm.promoLive.value == null) {
                    return false
                }
                if (paymentMethod.requiresWalletPayment() && vm.seatPickLive.value == null &&
                    vm.confirmLive.value == null && vm.paypalLive.value == null
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    /**
     * Shows the screen's loading state with the session's loaderOverride text, which is null when
     * there is no session or no override.
     */
    fun updateCinemaInfo() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val theaterName = viewModel.sessionLive.value?.loaderOverride
            screen.showLoading(theaterName)
        }
    }

    /**
     * Each run lowers timeoutSeconds by one in the transaction object itself, without setting
     * showDetailsLive again, and posts the next run one second later. Starting at 2, it shows 1,
     * then 0, and the run that finds 0 ends the checkout.
     */
    fun tickTimer() {
        if (timerActive) {
            val screen = b as CheckoutScreen?
            if (screen != null) {
                val vm = viewModel
                val transaction = vm.showDetailsLive.value
                if (transaction != null) {
                    var seconds = transaction.timeoutSeconds
                    if (seconds > 0) {
                        seconds--
                        transaction.timeoutSeconds = seconds
                        // The formatted remaining time is written into a TextView taken from the
                        // activity's binding. Nothing is shown if the binding or the view is null.
                        val text = transaction.formatDuration()
                        (screen.getBaseActivity().getBinding()?.textFeaturedMovieTitle as TextView?)?.text = text
                        // Tick every second
                        Handler(Looper.getMainLooper()).postDelayed({ tickTimer() }, 1000L)
                        return
                    }
                    // Time is up
                    vm.ticketSelectionLive.value = CheckoutStep.OTHER
                    // invalidateTransaction also clears timerActive and showDetailsLive, so no
                    // further ticks act after time runs out. actionTimerEnds is launched in the
                    // screen's lifecycleScope.
                    invalidateTransaction()
                    screen.lifecycleScope.launch { screen.actionTimerEnds() }
                }
            }
        }
    }

    /**
     * With a signed-in user whose stored account has itemOptions, the points details are refreshed
     * first. Payment suggestions are posted whether that refresh succeeds or fails, and every
     * other path posts them right away.
     */
    fun checkUserThenPostSuggestions() {
        if ((b as CheckoutScreen?) != null) {
            val userToken = TrinumDal.getInstance().userPrefs.userToken
            if (userToken != null && !userToken.isBlank()) {
                val user = viewModel.stepLive.value
                if (user != null && user.itemOptions != null) {
                    updateCinemaInfo()
                    // The points load hands on the account it builds (AccountItem), not a UserModel.
                    val onDetailsLoaded: (Any?) -> Unit = { postPaymentSuggestions() }
                    val onDetailsFailed: (TrinumError) -> Unit = { postPaymentSuggestions() }
                    UserManager.instance.getMeIEDetails(IeDetailsListener(onDetailsFailed, onDetailsLoaded))
                    return
                }
            }
        }
        postPaymentSuggestions()
    }

    /**
     * Posts every selected ticket for the current showtime, but only when the cart is not null. A
     * missing session sends an empty showtime id, and the reply goes to
     * CheckoutSelectTicketsCallback.
     */
    fun postSelectedTickets() {
        val vm = viewModel
        val screen = b as CheckoutScreen?
        if (screen != null && vm.cartItemsLive.value != null) {
            updateCinemaInfo()
            val checkoutManager = CheckoutManager.instance
            val tickets = ArrayList<TicketInputModel>()
            for (ticket in vm.getSelectedItems()) {
                tickets.add(ticket.toInputModel())
            }
            val showtimeId = vm.sessionLive.value?.id ?: ""
            checkoutManager.postSelectTicket(
                TransactionTicketInputModel(showtimeId, ArrayList<TicketInputModel>(tickets)),
                CheckoutSelectTicketsCallback(this, screen)
            )
        }
    }

    /**
     * Any selected quantity locks the views and shows the confirmation. With no quantity, the
     * confirmation is hidden only on the SELECT_TICKET step, and on other steps the views are left
     * as they are.
     */
    fun handleNavigation() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val vm = viewModel
            if (vm.getTotalQuantity() > 0) {
                screen.disableViews()
                screen.showConfirmation()
                return
            }
            if (vm.ticketSelectionLive.value == CheckoutStep.SELECT_TICKET) {
                screen.enableViews()
                screen.hideConfirmation()
            }
        }
    }

    override fun onTokenSubmitted(token: String) {
        if (b == null) {
            return
        }
        updateCinemaInfo()
        // Storing the token lets later requestTokenOrSubmit calls go straight to
        // submitTransaction.
        viewModel.recaptchaToken = token
        submitTransaction()
    }

    override fun showError(error: CaptchaFailure) {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            // tokenErrorMessage gives a string resource id, which is resolved through the screen.
            val message = screen.getString(tokenErrorMessage(error))
            // Nothing is shown if the cast of b gives null.
            screen.showErrorMessage(message)
        }
    }
}
