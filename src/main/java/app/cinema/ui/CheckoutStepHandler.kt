/*
 * Turns one incoming value into checkout-screen work, with the constructor's mode choosing how the
 * value is read: a step, a coupon code or a finished reservation. A step change runs four passes
 * in a fixed order: it sets the title and header, then turns the confirmation actions on or off
 * and binds a click listener to the step title, then resets the state that belongs to that step,
 * and finally shows the step's fragment. A coupon code is posted to the checkout manager, with
 * CouponInfoCallback taking the reply. A finished reservation stops the timer, records points and
 * purchase events, and shows the completion screen. The handler reads and changes state on
 * presenter and on both view models, so its output depends on what those already hold.
 */
package app.cinema.ui

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.checkout4.CandyBarFragment
import app.checkout4.CandyBarSplashFragment
import app.checkout4.CheckoutPaymentFragment
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.cinema.ui.CheckoutFragment as CheckoutFlowPresenter
import app.crash2.CrashGuard
import com.cytatro.cytatro.views.others.CheckoutActivityCallback
import app.models.CheckoutStep
import app.models.TicketEnum
import app.billing.addFragment
import app.screens.ActionClickListener
import app.screens.CheckoutFragment
import app.screens.NoOpClickListener
import app.screens.TicketCompleteFragment
import app.jalrinia.userToken
import app.cinema.model.ReservationViewModel
import com.facebook.appevents.AppEventsLogger
import app.ui.util.TransitionType
import app.viewutil.ViewVisibility
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.PreferencesStore
import app.viewmodel2.CheckoutViewModel
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.CouponInfoInputModel
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.useinsider.insider.i_2
import kotlinx.coroutines.launch
import java.math.BigDecimal
import java.util.Currency

// mode 0 reacts to step changes, 1 to an entered coupon, any other value to a completed purchase
class CheckoutStepHandler(
    private val presenter: CheckoutFlowPresenter,
    private val view: CheckoutFragment,
    private val viewModel: CheckoutViewModel,
    private val mode: Int,
) : (Any?) -> Unit {

    /**
     * Secondary constructor that takes viewModel before view and always sets mode 2, so the
     * handler treats its input as a finished reservation.
     */
    constructor(
        presenter: CheckoutFlowPresenter,
        viewModel: CheckoutViewModel,
        view: CheckoutFragment,
    ) : this(presenter, view, viewModel, 2)

    /**
     * Implements the function type, so the handler can be passed wherever an (Any?) -> Unit
     * callback is expected; p1 is cast to the type that the mode expects.
     */
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null step ends the call before any view is touched.
                val checkoutStep = p1 as CheckoutStep?
                    ?: return
                // Also returns early when presenter.b is null.
                presenter.b
                    ?: return
                val model = presenter.viewModel
                // When the timer is not running, the actions start disabled; the second pass below
                // may enable them again.
                if (!presenter.timerActive) {
                    view.disableViews()
                }
                view.setActivityTitle("")
                // The flag is false when there is no activity, no intent or no such extra.
                val intent = view.activity?.intent
                val isCandyBar =
                    intent?.getBooleanExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false) == true
                // First pass: header, summary text and activity transition. Only SELECT_TICKET and
                // OTHER request the transition directly; the later steps go through
                // callActivityCallback, which is skipped in candy-bar-only mode for products and
                // payment.
                when (checkoutStep) {
                    CheckoutStep.OTHER -> {
                        view.binding?.apply {
                            ViewVisibility.hide(inputEmail)
                            ViewVisibility.hide(stepIndicator)
                        }
                        (view.activity as CheckoutActivityCallback)
                            .checkoutRequestTransition()
                    }

                    CheckoutStep.SELECT_TICKET -> {
                        view.showStepHeader()
                        (view.activity as CheckoutActivityCallback)
                            .checkoutRequestTransition()
                        view.setSummaryText(view.getString(R.string.select_your_ticket))
                    }

                    CheckoutStep.SELECT_SEAT -> {
                        view.showStepHeader()
                        view.callActivityCallback()
                        view.setSummaryText(view.getString(R.string.select_your_seat))
                    }

                    CheckoutStep.ADDITIONAL_PRODUCTS -> {
                        view.setSummaryText(view.getString(R.string.candy_store_title))
                        if (!isCandyBar) {
                            view.callActivityCallback()
                        }
                        view.showStepHeader()
                    }

                    CheckoutStep.SELECT_PAYMENT_SUGGESTION -> {
                        view.showStepHeader()
                        if (!isCandyBar) {
                            view.callActivityCallback()
                        }
                        view.setSummaryText(view.getString(R.string.payment_title))
                    }

                    CheckoutStep.SELECT_PAYMENT_METHOD -> {
                        view.showStepHeader()
                        if (!isCandyBar) {
                            view.callActivityCallback()
                        }
                        view.setSummaryText(view.getString(R.string.payment_method))
                    }
                }

                // enables or disables the summary actions for the current step and picks its click listener
                val summaryListener: View.OnClickListener = when (checkoutStep) {
                    CheckoutStep.OTHER -> {
                        view.disableViews()
                        view.hideConfirmation()
                        NoOpClickListener()
                    }

                    CheckoutStep.SELECT_TICKET -> {
                        view.presenter?.handleNavigation()
                        ActionClickListener(view, 1)
                    }

                    CheckoutStep.SELECT_SEAT -> {
                        view.showConfirmation()
                        view.presenter?.also { checkoutPresenter ->
                            val vm = checkoutPresenter.viewModel
                            (checkoutPresenter.b as CheckoutFragment?)?.also {
                                // Confirmation depends on how many seats are picked compared with
                                // the ticket count. For example, 3 tickets with 3 seats enables
                                // the views. With 2 seats they are disabled only while
                                // ticketSelectionLive is still SELECT_SEAT. A null seat list
                                // leaves them as they are.
                                val seats = vm.seatsLive.value
                                if (seats != null) {
                                    val totalQuant = vm.getTotalQuantity()
                                    if (seats.size == totalQuant) {
                                        it.enableViews()
                                    } else if (vm.ticketSelectionLive.value == CheckoutStep.SELECT_SEAT) {
                                        it.disableViews()
                                    }
                                }
                                it.showConfirmation()
                            }
                        }
                        ActionClickListener(view, 2)
                    }

                    CheckoutStep.ADDITIONAL_PRODUCTS -> {
                        view.showConfirmation()
                        ActionClickListener(view, 3)
                    }

                    CheckoutStep.SELECT_PAYMENT_SUGGESTION -> {
                        view.presenter?.also { checkoutPresenter ->
                            val vm = checkoutPresenter.viewModel
                            (checkoutPresenter.b as CheckoutFragment?)?.also {
                                // Any suggestion stored in paymentLive enables the confirm action;
                                // entering ADDITIONAL_PRODUCTS clears paymentLive, so this step
                                // starts without one.
                                val suggestion = vm.paymentLive.value
                                if (suggestion != null) {
                                    it.enableViews()
                                    it.showConfirmation()
                                } else if (vm.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_SUGGESTION) {
                                    it.disableViews()
                                }
                            }
                        }
                        view.showConfirmation()
                        ActionClickListener(view, 4)
                    }

                    CheckoutStep.SELECT_PAYMENT_METHOD -> {
                        view.presenter?.also { checkoutPresenter ->
                            val vm = checkoutPresenter.viewModel
                            (checkoutPresenter.b as CheckoutFragment?)?.also {
                                // When payment is ready, a non-null discount enables the views.
                                // Without one, the views are disabled only if the step is still
                                // SELECT_PAYMENT_METHOD and either processing is false or the
                                // total is not zero. For example, processing true with a total of
                                // 0.0 leaves the views as they are.
                                if (checkoutPresenter.isPaymentReady()) {
                                    val discountValue = vm.discountLive.value
                                    if (discountValue != null) {
                                        it.enableViews()
                                        it.showConfirmation()
                                    } else {
                                        if ((vm.processingLive.value == false || vm.getTotalPrice() != 0.0)
                                            && vm.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD
                                        ) {
                                            it.disableViews()
                                        }
                                    }
                                } else if (vm.ticketSelectionLive.value == CheckoutStep.SELECT_PAYMENT_METHOD) {
                                    it.disableViews()
                                }
                            }
                        }
                        view.showConfirmation()
                        ActionClickListener(view, 5)
                    }
                }

                // The listener is replaced on every step change, so a tap on the step title runs
                // the action for the current step (1 to 5), or nothing at OTHER.
                view.binding?.stepTitle?.setOnClickListener(summaryListener)

                // resets the state that belongs to the step being entered
                when (checkoutStep) {
                    CheckoutStep.OTHER -> {
                        if (!presenter.timerActive) {
                            // Launched in view.lifecycleScope, so the coroutine is cancelled when
                            // the view's lifecycle ends.
                            view.lifecycleScope.launch {
                                view.actionTimerEnds()
                            }
                        }
                    }

                    // Going back to ticket selection drops an active transaction, or otherwise
                    // resets the checkout state. It also zeroes the timeout stored on the show
                    // details.
                    CheckoutStep.SELECT_TICKET -> {
                        if (presenter.timerActive) {
                            presenter.invalidateTransaction()
                        } else {
                            presenter.resetCheckoutState()
                        }
                        presenter.handleNavigation()
                        viewModel.showDetailsLive.value?.also { item ->
                            item.timeoutSeconds = 0
                        }
                    }

                    CheckoutStep.SELECT_SEAT -> {}

                    CheckoutStep.ADDITIONAL_PRODUCTS -> {
                        // Here candyBarOnly comes from the model, not from the intent flag read
                        // above.
                        if (!model.candyBarOnly) {
                            view.enableViews()
                        }
                        // Clearing the suggestion means the payment suggestion step starts without
                        // one, even after the user goes back.
                        model.paymentLive.value = null
                        // Both product and suggestion steps hide the loading state on entry.
                        view.hideLoading()

                    }

                    CheckoutStep.SELECT_PAYMENT_SUGGESTION -> {
                        view.hideLoading()
                    }

                    CheckoutStep.SELECT_PAYMENT_METHOD -> {}
                }

                // The back callback stays off at ticket selection and OTHER, so it does not handle
                // system back there.
                view.backCallback.apply {
                    isEnabled = checkoutStep != CheckoutStep.SELECT_TICKET
                            && checkoutStep != CheckoutStep.OTHER
                }

                // shows the fragment of the current step unless it is already there
                when (checkoutStep) {
                    CheckoutStep.OTHER -> {}

                    // Each branch below returns at once if its fragment is already shown. This
                    // stops repeated step values from stacking copies, and because this is the
                    // last pass, returning skips nothing else.
                    CheckoutStep.SELECT_TICKET -> {
                        val fragments = view.childFragmentManager.fragments
                        if (fragments.any { it is SelectTicketsFragment }) {
                            return
                        }
                        view.childFragmentManager.addFragment(
                            SelectTicketsFragment(),
                            R.id.container_checkout,
                            TransitionType.FADE_IN,
                            true
                        )
                    }

                    CheckoutStep.SELECT_SEAT -> {
                        val fragments = view.childFragmentManager.fragments
                        if (fragments.any { it is CheckoutSelectSeatFragment }) {
                            return
                        }
                        view.childFragmentManager.addFragment(
                            CheckoutSelectSeatFragment(),
                            R.id.container_checkout,
                            TransitionType.RIGHT_TO_LEFT,
                            true
                        )
                    }

                    CheckoutStep.ADDITIONAL_PRODUCTS -> {
                        val fragments = view.childFragmentManager.fragments
                        if (fragments.any { it is CandyBarFragment }) {
                            return
                        }
                        // The splash lives in the parent manager, not the child manager, so both
                        // must be checked to avoid adding it twice.
                        val parentFragments = view.parentFragmentManager.fragments
                        if (parentFragments.any { it is CandyBarSplashFragment }) {
                            return
                        }
                        val activity = view.activity
                        if (activity != null) {
                            val activityIntent = activity.intent
                            // In candy-bar-only mode the product list goes straight into the
                            // checkout container with no splash. Otherwise the splash fills the
                            // activity's fullscreen container.
                            if (activityIntent != null
                                && activityIntent.getBooleanExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
                            ) {
                                view.childFragmentManager.addFragment(
                                    CandyBarFragment(),
                                    R.id.container_checkout,
                                    TransitionType.FADE_IN,
                                    true
                                )
                                return
                            }
                        }
                        view.parentFragmentManager.addFragment(
                            CandyBarSplashFragment(),
                            R.id.container_checkout_activity_fullscreen,
                            TransitionType.RIGHT_TO_LEFT,
                            false
                        )
                    }

                    CheckoutStep.SELECT_PAYMENT_SUGGESTION -> {
                        val fragments = view.childFragmentManager.fragments
                        if (fragments.any { it is CheckoutPaymentFragment }) {
                            return
                        }
                        // Unlike the other steps, this one uses a hand-built replace transaction
                        // so that it can pick the enter animation. It slides in from the right
                        // unless transitionSkipped was set by the payment method branch below.
                        val transaction = view.childFragmentManager.beginTransaction()
                        transaction.setCustomAnimations(
                            if (!view.transitionSkipped) R.anim.slide_in_right else R.anim.slide_in_left,
                            R.anim.slide_out_left,
                            R.anim.slide_in_left,
                            R.anim.slide_out_right
                        )
                        transaction.replace(R.id.container_checkout, CheckoutPaymentFragment())
                        transaction.addToBackStack(null)
                        // Committing after state is saved would throw IllegalStateException, so in
                        // that case the transaction is dropped and the fragment is not shown.
                        if (!view.isStateSaved) {
                            transaction.commit()
                        }
                    }

                    CheckoutStep.SELECT_PAYMENT_METHOD -> {
                        val fragments = view.childFragmentManager.fragments
                        if (fragments.any { it is PaymentMethodFragment }) {
                            return
                        }
                        val currentFragments = view.childFragmentManager.fragments
                        // True when no CheckoutPaymentFragment is visible, meaning payment method
                        // was reached without the suggestion screen showing. The payment
                        // suggestion branch above reads this flag to choose its enter animation.
                        view.transitionSkipped =
                            currentFragments.none { it is CheckoutPaymentFragment && it.isVisible }
                        view.childFragmentManager.addFragment(
                            PaymentMethodFragment(),
                            R.id.container_checkout,
                            TransitionType.RIGHT_TO_LEFT,
                            true
                        )
                    }
                }
            }

            1 -> {
                // A null or blank code, or a null presenter.b, is ignored with no request sent.
                val couponCode = p1 as String?
                if (couponCode != null && !couponCode.isBlank() && presenter.b != null) {
                    // Cinema info is updated before posting. The session id may be null if
                    // sessionLive holds no value, and it is sent as is.
                    presenter.updateCinemaInfo()
                    val checkoutManager = CheckoutManager.instance
                    val model = presenter.viewModel
                    checkoutManager.postCouponInfo(
                        CouponInfoInputModel(model.sessionLive.value?.id, couponCode),
                        CouponInfoCallback(presenter, viewModel, view)
                    )
                }
            }

            else -> {
                val result = p1 as ReservationViewModel?
                presenter.timerActive = false
                val model = presenter.viewModel
                val presenterView = presenter.b as CheckoutFragment?
                if (presenterView != null) {
                    (presenterView.activity as CheckoutActivityCallback)
                        .checkoutRequestTransition()
                }
                // Points are the paid total divided by 1000 and truncated. For example, totalCash
                // 25999.0 gives 25. Without a result or payment, the points are 0.
                val potentialPoints = if (result != null) {
                    ((result.payment?.totalCash ?: 0.0) / 1000).toInt()
                } else {
                    0
                }
                val userId = TrinumDal.userToken()
                // The popup is flagged only for a user with a non-blank token whose stepLive value
                // exists and has null itemOptions.
                val showPointsPopup = if (!userId.isNullOrBlank()) {
                    val account = model.stepLive.value
                    account != null && account.itemOptions == null
                } else {
                    false
                }
                if (showPointsPopup) {
                    // Two separate edits, each saved with apply(), store the points and the popup
                    // flag for later reading.
                    PreferencesStore.preferences?.edit()?.let { editor ->
                        editor.putInt("iePostPurchasePotentialPoints", potentialPoints)
                        editor.apply()
                    }
                    PreferencesStore.preferences?.edit()?.let { editor ->
                        editor.putBoolean("iePostPurchasePopupRequired", true)
                        editor.apply()
                    }
                }
                val totals = result!!.payment
                // Value is the cash total minus tax, each divided by 100. For example, totalCash
                // 15000 and taxTotal 2069 give 150.0 − 20.69 = 129.31, and tax 20.69. Missing
                // amounts count as 0.0.
                val value = if (totals != null) {
                    (totals.totalCash ?: 0.0) / 100 - (totals.taxTotal ?: 0.0) / 100
                } else {
                    0.0
                }
                val taxTotals = result.payment
                val tax = if (taxTotals != null) {
                    (taxTotals.taxTotal ?: 0.0) / 100
                } else {
                    0.0
                }
                val purchaseBundle = Bundle()
                purchaseBundle.putString("currency", "MXN")
                purchaseBundle.putDouble("tax", tax)
                purchaseBundle.putDouble("value", value)
                // Nothing is logged if firebaseAnalytics is null.
                Analytics.firebaseAnalytics?.logEvent("purchase", purchaseBundle)

                val movie = viewModel.orderLive.value
                val transactionId = result.reservationId
                // Product records are built only when both the order and the reservation id exist.
                if (movie != null && transactionId != null) {
                    val insider = i_2.c
                    // One record is built per selected item, using the movie's id, name, genres as
                    // strings, poster URL (empty when null), the item price (0.0 when null) and
                    // currency MXN.
                    val products = viewModel.getSelectedItems().map { item ->
                        val price = item.priceValue ?: 0.0
                        val quantity = item.quantity
                        val taxonomy = (movie.details?.genres ?: emptyList<Any?>()).map { it.toString() }.toTypedArray()
                        val posterUrl = movie.getImageUrl()
                        val product = insider.a(movie.id, movie.getName(), taxonomy, posterUrl ?: "", price, "MXN")
                        // "qu" is set only when product.a is true and the quantity is above zero.
                        if (product.a && quantity > 0) {
                            product.b.put("qu", quantity)
                        }
                        product.e("movie_combo", item.name)
                        product
                    }
                    for (product in products) {
                        // insider.a.j is called only when insider.j() returns true; any exception
                        // goes to insider.a.h, so one record's failure does not stop the rest of
                        // the loop.
                        try {
                            if (insider.j()) {
                                insider.a.j(transactionId, product)
                            }
                        } catch (e: Exception) {
                            insider.a.h(e)
                        }
                        product.b["movie_combo"].toString()
                        product.d()
                        product.b["qu"] as Int?
                    }
                }

                // These completion events are logged whether or not the screen below is shown.
                Analytics.firebaseAnalytics?.logEvent("checkout_complete", null)
                Analytics.logEvent(AnalyticsClickEvent.CHECKOUT, AnalyticsAction.COMPLETE_SUCCESS, "1")

                // The purchase bundle and completion screen need presenter.b to be non-null.
                // Without it, the purchase ends after the analytics calls.
                if (presenter.b != null) {
                    val bundle = Bundle()
                    bundle.putString("content_type", "product")
                    bundle.putString("movieref", "fb_movies")
                    bundle.putString("session_id", model.getCinemaId())
                    bundle.putString("movie_country", model.getOrderCode())
                    bundle.putString("num_items", model.getTotalQuantity().toString())
                    bundle.putString("movie_age_rating", model.getAgeRating())
                    bundle.putString("movie_version", model.getSeatLabels())
                    bundle.putString("movie_year", model.getYear())
                    bundle.putString("currency", "MXN")
                    bundle.putString("content_name", model.getOrderLabel())
                    bundle.putString("movie_starring", model.getOrderNote())
                    bundle.putString("content_ids", model.getPromoCode())
                    bundle.putString("movie_genre", model.getGenre())
                    bundle.putString("session_time", model.getTimeText())
                    bundle.putString("session_date", model.getDateText())
                    bundle.putString("movie_directors", model.getOrderReference())
                    val cinemaName = model.cinemaName
                    bundle.putString("session_cinema", cinemaName ?: "")
                    // The same total is sent in the bundle and, below, as the purchase amount
                    // converted from a Double to BigDecimal.
                    bundle.putDouble("value", model.getTotalPrice())
                    // failures of the purchase logger are ignored
                    try {
                        val amount = BigDecimal(model.getTotalPrice())
                        val currency = Currency.getInstance("MXN")
                        val eventLogger = AppEventsLogger.newLogger(view.requireContext())
                        // The logger is skipped when CrashGuard flags either the instance or its
                        // class. Throwables are passed to reportCrash instead of propagating.
                        if (!CrashGuard.isTracked(eventLogger)) {
                            try {
                                if (!CrashGuard.isTracked(AppEventsLogger::class.java)) {
                                    try {
                                        eventLogger.logPurchase(amount, currency, bundle)
                                    } catch (t: Throwable) {
                                        CrashGuard.reportCrash(t, AppEventsLogger::class.java)
                                    }
                                }
                            } catch (t: Throwable) {
                                CrashGuard.reportCrash(t, eventLogger)
                            }
                        }
                    } catch (e: Exception) {
                    }
                    // Cast to CheckoutActivity, so the screen is added to the activity's own
                    // manager rather than to a fragment's.
                    val fragmentManager = (view.activity as CheckoutActivity).supportFragmentManager
                    // The ticket type is set before the fragment is added, so the completion
                    // screen finds COMPLETE_TICKET already set when it reads the view model.
                    viewModel.ticketType.value = TicketEnum.COMPLETE_TICKET
                    val completeFragment = TicketCompleteFragment()
                    // The "COMPLETE" argument is a string key that the completion fragment reads
                    // from its arguments.
                    val arguments = Bundle()
                    arguments.putString("com.cytatro.cytatro.TICKET_TYPE", "COMPLETE")
                    completeFragment.arguments = arguments
                    fragmentManager.addFragment(
                        completeFragment,
                        R.id.container_checkout_activity_fullscreen,
                        TransitionType.RIGHT_TO_LEFT,
                        false
                    )
                }
            }
        }
    }
}
