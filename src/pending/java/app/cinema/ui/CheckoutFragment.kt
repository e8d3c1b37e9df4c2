package app.cinema.ui

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.fragment.app.m_2
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.captcha.TokenProvider
import app.cinema.model.MovieViewModel
import app.device.getDeviceSessionId
import app.models.CheckoutStep
import app.screens.CheckoutFragment as CheckoutScreen
import app.session.getUserToken
import app.tracking.EventLogger
import app.user.CheckoutCallback
import app.user.CheckoutError
import app.user.CheckoutSupport
import app.user.IEType
import app.user.IeDetailsListener
import app.user.MeResultCallback
import app.util.hasText
import app.viewmodel2.CheckoutViewModel
import com.cytatro.cytatro.views.others.CheckoutActivityCallback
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

class CheckoutFragment(checkoutScreen: CheckoutScreen) : m_2<Any>(checkoutScreen, 3), CheckoutCallback {

    var timerActive = false

    val viewModel: CheckoutViewModel =
        ViewModelProvider(checkoutScreen.baseActivity).get(CheckoutViewModel::class.java)

    /**
     * With SupervisorJob, a failing child does not cancel the other coroutines in this scope.
     */
    val activityScope = CoroutineScope(Dispatchers.Main + SupervisorJob())

    val paymentTokenizer = TokenProvider(checkoutScreen.baseActivity.application, activityScope, this)

    var isFetchingMe = false

    init {
        val onCheckoutEvent: () -> Unit = { handleNavigation() }
        // Every event collected from CheckoutSupport reruns handleNavigation.
        CoroutineScope(Dispatchers.Default).launch { CheckoutSupport.collectEvents(onCheckoutEvent) }
        updateCinemaInfo()
        SettingsManager.getSettings(SettingsListener(this))
        if (!viewModel.candyBarOnly) {
            val movieId = viewModel.movieId
            if (movieId != null) {
                val sessions = viewModel.sessionsLive.value
                // Showtime info is fetched only when no sessions are loaded yet, or the list is
                // empty.
                if (sessions == null || sessions.isEmpty()) {
                    CheckoutManager.getInstance().getShowtimeInfo(movieId, ShowtimeInfoListener(this))
                }
            }

            val current = CinemaManager.getCinemaMovies()
            if (current != null && current.isNotEmpty()) {
                // Falls back to null when no cached movie matches movieVersionId. Movies are
                // fetched by cinemaId only when the cache is null or empty.
                val selected = current.firstOrNull { it.id == viewModel.movieVersionId }
                viewModel.selectedItemLive.value = if (selected != null) MovieViewModel(selected) else null
            } else {
                val cinemaId = viewModel.cinemaId
                if (cinemaId != null) {
                    CinemaManager.getCinemaMovies(cinemaId, CinemaMoviesListener(this))
                }
            }
        } else {
            loadCatalog()
        }

        // A signed-in user's profile is refreshed before checkout continues
        val userToken = TrinumDal.getUserToken()
        // A blank token is treated the same as no token.
        if (userToken != null && !userToken.isBlank()) {
            val screen = b as CheckoutScreen?
            if (screen != null) {
                // Stays true until the success or the failure callback clears it.
                isFetchingMe = true
                val onMeFailed: () -> Unit = { isFetchingMe = false }
                UserManager.getInstance().getMe(
                    MeResultCallback(
                        IEType.IE,
                        { user ->
                            isFetchingMe = false
                            screen.onUserLoaded(user)
                        },
                        { _ -> onMeFailed() }
                    )
                )
            }
        }
    }

    fun submitTransaction() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val checkoutManager = CheckoutManager.getInstance()
            val vm = viewModel
            val cinemaInput = CinemaInputModel(vm.cinemaId, vm.cinemaName)
            // A blank id is sent as null, while invalidateTransaction sends a missing id as an
            // empty string.
            val transactionId = vm.transactionLive.value?.id?.takeUnless { it.isBlank() }
            val showtimeInput = vm.showtimeLive.value?.toInputModel()
            val seats = vm.getSeatRequest().seats
            val paymentItems = vm.paymentMethodLive.value?.items?.map { it.toInputModel() }
            val paymentMethodInput = vm.paymentMethodLive.value?.toInputModel()
            val selectedPayment = vm.selectedPaymentLive.value
            val movieCard = vm.tarjetaCine.value?.let {
                MovieCardInputModel(it.code, it.nip, null, null, null)
            }
            val masterpass = vm.masterpassLive.value?.let {
                MasterpassInputModel(
                    null,
                    it.mpKey,
                    it.mpToken,
                    it.mpCvv,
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
            val nip = vm.selectedNIPLive.value
            val submissionToken = vm.submissionTokenLive.value
            // Only the reference of the first active ticket is sent.
            val activeReference = vm.getTickets().firstOrNull { it.isActive }?.reference
            // False when there is no transaction.
            val isEnabled = vm.transactionLive.value?.isEnabled == true
            val coupon = vm.couponLive.value
            val recaptchaToken = vm.recaptchaToken
            val deviceSessionId = (b as CheckoutScreen?)?.let { getDeviceSessionId(it.baseActivity) }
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
                    coupon,
                    null,
                    isEnabled,
                    recaptchaToken,
                    null,
                    deviceSessionId,
                    captcha,
                    null,
                    paymentItems
                ),
                CompleteTransactionListener(this, screen)
            )
        }
    }

    fun invalidateTransaction() {
        if ((b as CheckoutScreen?) != null) {
            val checkoutManager = CheckoutManager.getInstance()
            // The ids are read before resetCheckoutState clears transactionLive. Reordering would
            // post empty ids.
            val transactionId = viewModel.transactionLive.value?.id ?: ""
            val showtimeId = viewModel.showtimeLive.value?.id ?: ""
            checkoutManager.postInvalidateTransaction(InvalidateTransactionInputModel(transactionId, showtimeId))
            // Local state is reset right after the post, without waiting for its result.
            resetCheckoutState()
        }
    }

    fun postPaymentSuggestions() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val checkoutManager = CheckoutManager.getInstance()
            val transactionId = viewModel.transactionLive.value?.id ?: ""

            // Tickets without a reference that are not active go apart from the rest
            val activeTickets = ArrayList<TicketInputModel>()
            val pendingTickets = ArrayList<TicketInputModel>()
            for (ticket in viewModel.getTickets()) {
                // Only tickets with both an empty reference and not active go to the pending list.
                // An active ticket with no reference still counts as active.
                if (ticket.reference.length == 0 && !ticket.isActive) {
                    pendingTickets.add(ticket.toInputModel())
                    continue
                }
                activeTickets.add(ticket.toInputModel())
            }

            // Null when there is no transaction or no booking fee.
            val fee = viewModel.transactionLive.value?.bookingFee?.amount?.toString()

            val candyBarItems = viewModel.candyBarLive.value?.map { item ->
                val product = item.product
                val selection = item.selection
                // The unit price is the extras price plus the product price, for example 50 + 15 =
                // 65. The same sum is sent as the cash payment element.
                CandyBarItemInputModel(
                    product.id,
                    item.quantity,
                    product.variantId,
                    selection.extrasPrice() + product.price,
                    item.comment,
                    selection.toInputModels(),
                    PaymentElementInputModel("cash", selection.extrasPrice() + item.product.price)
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
                PaymentSuggestionListener(this, screen)
            )
        }
    }

    fun loadCatalog() {
        if ((b as CheckoutScreen?) != null) {
            val candyBarOnly = viewModel.candyBarOnly
            // Candy-bar-only checkout loads the cinema catalog by cinemaId, and any other checkout
            // loads the session catalog by movieId. Nothing loads when the chosen id is null.
            val id = if (candyBarOnly) viewModel.cinemaId else viewModel.movieId
            if (id != null) {
                val listener = CatalogListener(this)
                if (candyBarOnly) {
                    CandyBarManager.getCinemaCatalog(id, listener)
                    return
                }
                CandyBarManager.getSessionCatalog(id, listener)
            }
        }
    }

    fun clearPaymentSelection() {
        viewModel.selectedCardLive.value = null
        viewModel.selectedPaymentLive.value = null
        viewModel.tarjetaCine.value = null
        viewModel.masterpassLive.value = null
    }

    fun resetCheckoutState() {
        timerActive = false
        viewModel.transactionLive.value = null
        viewModel.selectionResultLive.value = null
        viewModel.suggestionsLive.value = emptyList()
        viewModel.paymentMethodLive.value = null
        clearPaymentSelection()
    }

    fun requestTokenOrSubmit() {
        // Without a stored token, one is fetched first, and onTokenReceived stores it and then
        // submits. Once a token is stored, later calls submit with it directly.
        if (viewModel.recaptchaToken == null) {
            // The token arrives later through onTokenReceived
            val tokenizer = paymentTokenizer
            tokenizer.scope.launch(Dispatchers.IO) { tokenizer.fetchToken() }
            return
        }
        submitTransaction()
    }

    /**
     * A missing user or wallet gives an empty list. Selected coupons are sorted by ascending
     * priority. The sort is stable, so equal priorities keep their wallet order.
     */
    fun buildWalletItems() = (viewModel.userLive.value?.wallet?.coupons ?: emptyList())
        .asSequence()
        .filter { viewModel.isCouponSelected(it) }
        .sortedWith(compareBy { it.priority })
        .toList()

    fun logInitiatedCheckout() {
        if ((b as CheckoutScreen?) != null) {
            val vm = viewModel
            vm.stepLive.value = CheckoutStep.SELECT_PAYMENT_METHOD

            val bundle = Bundle()
            bundle.putString("content_type", "product")
            bundle.putString("movieref", "fb_movies")
            bundle.putString("session_id", vm.getSessionId())
            bundle.putString("movie_country", vm.getMovieCountry())
            bundle.putString("num_items", vm.getTotalQuantity().toString())
            bundle.putString("movie_age_rating", vm.getMovieAgeRating())
            bundle.putString("movie_version", vm.getMovieVersion())
            bundle.putString("movie_year", vm.getMovieYear())
            bundle.putString("currency", "MXN")
            bundle.putString("content_name", vm.getMovieTitle())
            bundle.putString("movie_starring", vm.getMovieStarring())
            bundle.putString("content_ids", vm.getContentIds())
            bundle.putString("movie_genre", vm.getMovieGenre())
            bundle.putString("session_time", vm.getSessionTime())
            bundle.putString("session_date", vm.getSessionDate())
            bundle.putString("movie_directors", vm.getMovieDirectors())
            val cinemaName = vm.cinemaName
            bundle.putString("session_cinema", cinemaName ?: "")
            bundle.putDouble("value", vm.getTotalPrice())

            (CheckoutSupport.logger.b as EventLogger).logEvent("fb_mobile_initiated_checkout", bundle)
            Log.d("TICKETAPP", CheckoutSupport::class.java.name + " -> fb_mobile_initiated_checkout -> " + bundle)
        }
    }

    /**
     * Needs a submission token with text. When the total is exactly 0.0, any method, or none,
     * counts as ready. Otherwise a method is required. Methods without a card token are ready only
     * if they require wallet payment and one of masterpass, movie card or paypal is set.
     * Card-token methods also need a selected payment, and a wallet source too if the method
     * requires wallet payment.
     */
    fun isPaymentReady(): Boolean {
        val vm = viewModel
        if (hasText(vm.submissionTokenLive.value) && (b as CheckoutScreen?) != null) {
            val paymentMethod = vm.paymentMethodLive.value
            if (vm.getTotalToPay() != 0.0) {
                if (paymentMethod == null) {
                    return false
                }
                if (!paymentMethod.requiresCardToken()) {
                    if (paymentMethod.requiresWalletPayment()) {
                        return vm.masterpassLive.value != null || vm.tarjetaCine.value != null || vm.paypalLive.value != null
                    }
                    return false
                }
                if (vm.selectedPaymentLive.value == null) {
                    return false
                }
                if (paymentMethod.requiresWalletPayment() && vm.masterpassLive.value == null &&
                    vm.tarjetaCine.value == null && vm.paypalLive.value == null
                ) {
                    return false
                }
            }
            return true
        }
        return false
    }

    fun updateCinemaInfo() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val theaterName = viewModel.showtimeLive.value?.theaterName
            screen.showLoading(theaterName)
        }
    }

    /**
     * Reschedules itself every 1000 ms while timerActive is true and timeoutSeconds is above zero.
     * The count is decremented before it is shown, so with 2 seconds left the ticks show 1, then
     * 0, and the call after that, about 2 s in, expires the transaction. If the transaction is
     * null, the chain stops without expiring anything.
     */
    fun tickTimer() {
        if (timerActive) {
            val screen = b as CheckoutScreen?
            if (screen != null) {
                val vm = viewModel
                val transaction = vm.transactionLive.value
                if (transaction != null) {
                    var seconds = transaction.timeoutSeconds
                    if (seconds > 0) {
                        seconds--
                        transaction.timeoutSeconds = seconds
                        val text = transaction.getRemainingTimeText()
                        (screen.activity as CheckoutActivityCallback).updateTimerText(text)
                        // Tick every second
                        Handler(Looper.getMainLooper()).postDelayed({ tickTimer() }, 1000L)
                        return
                    }
                    // Time is up
                    vm.stepLive.value = CheckoutStep.OTHER
                    invalidateTransaction()
                    screen.lifecycleScope.launch { screen.actionTimerEnds() }
                }
            }
        }
    }

    /**
     * IE details are fetched only for a signed-in user with an IE account. Suggestions are posted
     * whether that fetch succeeds or fails. In every other case they are posted at once.
     */
    fun checkUserThenPostSuggestions() {
        if ((b as CheckoutScreen?) != null) {
            val userToken = TrinumDal.getUserToken()
            if (userToken != null && !userToken.isBlank()) {
                val user = viewModel.userLive.value
                if (user != null && user.hasIeAccount()) {
                    updateCinemaInfo()
                    val onDetailsLoaded: () -> Unit = { postPaymentSuggestions() }
                    val onDetailsFailed: () -> Unit = { postPaymentSuggestions() }
                    UserManager.getInstance().getMeIEDetails(IeDetailsListener(onDetailsFailed, onDetailsLoaded))
                    return
                }
            }
        }
        postPaymentSuggestions()
    }

    fun postSelectedTickets() {
        val vm = viewModel
        val screen = b as CheckoutScreen?
        if (screen != null && vm.sessionsLive.value != null) {
            updateCinemaInfo()
            val checkoutManager = CheckoutManager.getInstance()
            val tickets = ArrayList<TicketInputModel>()
            for (ticket in vm.getTickets()) {
                tickets.add(ticket.toInputModel())
            }
            val showtimeId = vm.showtimeLive.value?.id ?: ""
            checkoutManager.postSelectTicket(
                TransactionTicketInputModel(showtimeId, ArrayList<TicketInputModel>(tickets)),
                SelectTicketListener(this, screen)
            )
        }
    }

    fun handleNavigation() {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            val vm = viewModel
            // Any selected quantity shows the confirmation. With zero, views are re-enabled only
            // at the SELECT_TICKET step and are otherwise left as they are.
            if (vm.getTotalQuantity() > 0) {
                screen.disableViews()
                screen.showConfirmation()
                return
            }
            if (vm.stepLive.value == CheckoutStep.SELECT_TICKET) {
                screen.enableViews()
                screen.hideConfirmation()
            }
        }
    }

    /**
     * With b null, the token is dropped and not stored, so nothing is submitted.
     */
    override fun onTokenReceived(token: String) {
        if (b == null) {
            return
        }
        updateCinemaInfo()
        viewModel.recaptchaToken = token
        submitTransaction()
    }

    override fun onError(error: CheckoutError) {
        val screen = b as CheckoutScreen?
        if (screen != null) {
            // messageFor gives a string resource id, which is resolved through the screen.
            val message = screen.getString(CheckoutSupport.messageFor(error))
            screen.showErrorMessage(message)
        }
    }
}
