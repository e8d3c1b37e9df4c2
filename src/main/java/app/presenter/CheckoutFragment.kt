/*
 * Presents the payment-method checkout step. The constructor logs an analytics event and pre-fills
 * the e-mail and name fields from the account in the activity-scoped CheckoutViewModel. It then
 * decides whether payment methods are offered and writes the ticket and candy-bar disclaimers. The
 * view model comes from the activity's ViewModelProvider, so it is the same instance the other
 * checkout presenters get. Values set here (timerLive, mealsLive, discountLive) are read later by
 * buildCompleteTransactionInput and submit. Stripe status polling keeps its state in
 * stripePaymentId, pendingCheck and timeoutHandler, and stopStatusCheck clears that state.
 */
package app.presenter

import android.os.Handler
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import com.cytatro.R
import com.teldarex.trinum.trinumdal.input.CinemaInputModel
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.input.MasterpassInputModel
import com.teldarex.trinum.trinumdal.input.MovieCardInputModel
import com.teldarex.trinum.trinumdal.input.PaymentPaypalInputModel
import com.teldarex.trinum.trinumdal.managers.UserManager
import app.user.Analytics
import app.user.AnalyticsClickEvent
import le.DeviceUtils
import org.joda.time.DateTime
import app.models.CheckoutPaymentMethod
import app.viewmodel2.CheckoutViewModel
import app.cinema.model.MasterpassViewModel
import app.cinema.model.MovieCardViewModel
import app.ui.ViewRef
import app.checkout4.PaymentMethodFragment
import app.checkout3.PaymentMethodSelectionHandler

class CheckoutFragment(
    fragment: PaymentMethodFragment,
) : ScreenPresenter<ViewRef>(fragment, 3) {
    /**
     * Paired with pendingCheck: stopStatusCheck removes the runnable from this handler and then
     * nulls both.
     */
    var timeoutHandler: Handler? = null

    var pendingCheck: DispatchRunnable? = null

    /**
     * Copied into the transaction input by buildCompleteTransactionInput; a null value is passed
     * through as is.
     */
    var sessionId: String? = null

    /**
     * Read by checkStripePaymentStatus; when it is null, polling ends instead of a request being
     * sent.
     */
    var stripePaymentId: String? = null

    val viewModel: CheckoutViewModel =
        ViewModelProvider(fragment.getBaseActivity())[CheckoutViewModel::class.java]

    /**
     * Epoch milliseconds at construction, unlike the millisOfDay values kept by the other checkout
     * presenters.
     */
    val startMillis = DateTime().millis

    /**
     * Exact comparison with 0.0, so any positive total, however small, counts as payable.
     */
    val isZeroTotal: Boolean

    val items: List<*>

    init {
        AnalyticsClickEvent.CLICK_EMAIL_LOGIN
            .apply {
                Analytics.firebaseAnalytics?.logEvent("checkout_payment_method", null)
            }
        // Pre-fill email from account
        val account = viewModel.stepLive.value
        // The account keeps the e-mail under phone (syncUserData).
        val email = account?.phone
        if (email != null) {
            viewModel.timerLive.value = email
            // When this cast yields null or the binding is missing, only timerLive is filled and
            // the field stays empty.
            val view = b as PaymentMethodFragment?
            val binding = view?.binding
            if (binding != null) {
                val inputEmail = binding.inputEmail as AppCompatEditText
                inputEmail.setText(email)
                // Puts the cursor after the pre-filled text, e.g. at 17 for a 17-character
                // address.
                inputEmail.setSelection(email.length)
            }
        }
        // Pre-fill the name field (mealsLive) from account
        val phoneLive = viewModel.mealsLive
        val currentAccount = viewModel.stepLive.value
        val phone = currentAccount?.getFullName()
        phoneLive.value = phone
        this.isZeroTotal = viewModel.getTotalPrice() == 0.0
        // Payment methods are only offered for a non-zero total paid in cash;
        // otherwise NIP is selected.
        val items: List<*> = if (!isZeroTotal) {
            // Example: a total of 120.0 with a cash payment yields the transaction's
            // paymentMethods (empty if details are missing). 120.0 without cash sets NIP and
            // yields an empty list. A total of 0.0 yields an empty list and leaves discountLive
            // untouched.
            val payment = viewModel.paymentLive.value
            if (payment != null && payment.hasCashPayment()) {
                val transaction = viewModel.showDetailsLive.value
                transaction?.paymentMethods ?: emptyList<Any>()
            } else {
                viewModel.discountLive.value = CheckoutPaymentMethod.NIP
                emptyList<Any>()
            }
        } else {
            emptyList<Any>()
        }
        this.items = items
        // True when the extras summary has any entries or the view model is flagged candy-bar
        // only.
        val isCandyBarOnly = viewModel.extrasSummaryLive.value.isNullOrEmpty()
            .not() || viewModel.candyBarOnly
        val noSelectedItems = viewModel.getSelectedItems().isEmpty()
        fragment.binding?.let { binding ->
            binding.stepSubtitle.text = buildString {
                if (!noSelectedItems) {
                    append(fragment.getString(R.string.buy_tickets_disclaimer))
                }
                if (isCandyBarOnly) {
                    if (isNotEmpty()) {
                        append('\n')
                        append('\n')
                    }
                    append(fragment.getString(R.string.candy_bar_only_ticket_disclaimer))
                }
            }
        }
    }

    /**
     * Gathers every field of the completion request from the shared view model and this presenter.
     * The constructor is positional, so argument order, including the fixed null slots, must match
     * CompleteTransactionInputModel.
     */
    fun buildCompleteTransactionInput(): CompleteTransactionInputModel {
        val cinema = CinemaInputModel(viewModel.cinemaId, viewModel.cinemaName)
        // A blank id is sent as null.
        val transactionId = viewModel.showDetailsLive.value?.id?.takeUnless { it.isBlank() }
        val showtime = viewModel.sessionLive.value?.toShowtimeInput()
        val seats = viewModel.buildTransactionInput().seats
        val paymentMethod = viewModel.paymentLive.value?.toInputModel()
        val candyItems = viewModel.paymentLive.value?.candyBarItems?.map { it.toInputModel() }
        val cardToken = viewModel.promoLive.value as String?
        val movieCard = (viewModel.confirmLive.value as MovieCardViewModel?)?.let {
            // Only code and nip are carried; the remaining three fields are always null.
            MovieCardInputModel(it.code, it.nip, null, null, null)
        }
        val masterpass = (viewModel.seatPickLive.value as MasterpassViewModel?)?.let {
            MasterpassInputModel(
                null,
                it.mpKey,
                it.mpToken,
                it.mpCVV,
                it.mpCreditCardNumber,
                it.mpUserName,
                it.mpCardBrand,
            )
        }
        val paypal = viewModel.paypalLive.value?.let {
            PaymentPaypalInputModel(it.paymentId, it.payerId, it.billingToken, it.oneClick, it.clientMetadataId)
        }
        // The value passed as phone comes from mealsLive, which init filled with the account's
        // full name; email comes from timerLive.
        val phone = viewModel.mealsLive.value
        val email = viewModel.timerLive.value
        // Coupon of the first selected item with a non-empty coupon; null when none has one.
        val code = viewModel.getSelectedItems().firstOrNull { it.coupon.isNotEmpty() }?.coupon
        // Missing transaction details count as OpenPay not available.
        val isOpenPayAvailable = viewModel.showDetailsLive.value?.openPayAvailable == true
        val repeatKey = viewModel.repeatKeyLive.value
        val sessionId = this.sessionId
        val deviceSessionId = viewModel.recaptchaToken
        val deviceId = (b as PaymentMethodFragment?)?.let { DeviceUtils.deviceId(it.getBaseActivity()) }
        val reference = viewModel.captchaLive.value
        return CompleteTransactionInputModel(
            transactionId,
            cinema,
            showtime,
            seats,
            paymentMethod,
            cardToken,
            movieCard,
            masterpass,
            paypal,
            email,
            phone,
            code,
            repeatKey,
            null,
            isOpenPayAvailable,
            deviceSessionId,
            sessionId,
            deviceId,
            reference,
            null,
            candyItems,
        )
    }

    fun checkStripePaymentStatus() {
        val paymentId = stripePaymentId
        // Without a payment id there is nothing to poll, so the pending check is cancelled and
        // loading is hidden.
        if (paymentId == null) {
            stopStatusCheck()
            (b as PaymentMethodFragment?)?.hideLoading()
            return
        }
        UserManager.instance.postCheckoutStripePaymentStatus(paymentId, ReservationCallbacks(this))
    }

    /**
     * Removes the scheduled check before dropping the references; with nothing pending it only
     * clears the fields.
     */
    fun stopStatusCheck() {
        val runnable = pendingCheck
        if (runnable != null) {
            timeoutHandler?.removeCallbacks(runnable)
        }
        pendingCheck = null
        timeoutHandler = null
    }

    // Done on the name field pays with the selected method, as picking it in the list does.
    fun submit() {
        val fragment = b as PaymentMethodFragment? ?: return
        // Does nothing if discountLive holds no selected method.
        viewModel.discountLive.value?.let { PaymentMethodSelectionHandler(fragment).onValue(it) }
    }

    fun showInvalidInput() {
        val fragment = b as PaymentMethodFragment? ?: return
        fragment.showErrorMessage(fragment.getString(R.string.missing_email_and_name_error))
    }

    companion object {
        // The name only needs to be non-blank, as the payment step requires.
        @JvmStatic
        fun isValidInput(text: String): Boolean = text.isNotBlank()

        // Payment page URL of the current transaction
        @JvmStatic
        fun getPaymentUrl(presenter: CheckoutFragment): String? {
            // Null when transaction details or their paypalUrl are missing.
            val url = presenter.viewModel.showDetailsLive.value?.paypalUrl ?: return null
            if (bu.o_2.U(url, "staging", true)) {
                bu.v_2.P(url, "://", "://STAGING_USER:STAGING_PASSWORD@")
            }
            return url
        }
    }
}
