/*
 * Handles payment-method selection during checkout: it parses a method list from a response and
 * reacts when the user picks a method. parse wraps the "data" array into a PaymentMethodList tied
 * to the host. onValue reads the presenter's view model state and then opens a screen, sends a
 * request through CheckoutManager or UserManager, or shows an error. The host fixed at
 * construction decides which of the two entry points can run. For a BinInfo host, only parse
 * works. For a fragment host, only onValue works.
 */
package app.checkout3

import android.os.Bundle
import app.billing.showFragment
import app.cards.BinInfo
import app.cinema.model.AccountItem
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.PaypalInfo
import app.cinema.model.TransactionViewModel
import app.checkout4.PaymentMethodFragment
import app.dispatch.LoaderException
import app.events.ValueConsumer
import app.models.CheckoutPaymentMethod
import app.models.InputField
import app.models.InputSource
import app.parcel.values.ParcelableValue
import app.parsing.ResponseParser
import app.payments.PaymentMethodItem
import app.payments.PaymentMethodList
import app.presenter.BillingAgreementCheckoutCallback
import app.presenter.CheckoutCallbacks
import app.presenter.PaypalCheckoutCallback
import app.presenter.SwitchMaps
import app.presenter.UserCallbacks
import app.screens.InputFragment
import services.ServiceFactory
import app.jalrinia.getUserToken2
import app.stripe.MasterPassFragment
import app.stripe.PaymentCompleteFragment
import app.ui.util.TransitionType
import app.ui.views.ActivityDelegateFragment
import app.validation.FieldValidator
import app.user.Analytics
import app.user.AnalyticsClickEvent
import androidx.core.os.bundleOf
import com.cytatro.R
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.input.PaypalInputModel
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.managers.UserManager
import org.json.JSONArray
import org.json.JSONObject

class PaymentMethodSelectionHandler : ResponseParser, ValueConsumer {
    /**
     * Set once by whichever constructor ran. parse casts it to BinInfo and onValue casts it to
     * PaymentMethodFragment, so calling the method that does not match the host throws
     * ClassCastException.
     */
    val host: Any

    constructor(fragment: ActivityDelegateFragment) {
        host = fragment
    }

    constructor(binInfo: BinInfo) {
        host = binInfo
    }

    /**
     * A missing "data" array counts as empty. getJSONObject throws on an element that is not an
     * object. Items for which parsePaymentMethod returns null are dropped, so three elements with
     * one null result give a list of two.
     */
    override fun parse(json: JSONObject): ParcelableValue {
        val data = json.optJSONArray("data") ?: JSONArray()
        val items = mutableListOf<PaymentMethodItem>()
        for (i in 0 until data.length()) {
            val item = ItemParser.parsePaymentMethod(data.getJSONObject(i))
            if (item != null) items.add(item)
        }
        return PaymentMethodList(host as BinInfo, items)
    }

    /**
     * value must be a CheckoutPaymentMethod. The method returns silently if the presenter is null
     * or its b is null. A non-null b of another type throws on the nullable cast.
     */
    override fun onValue(value: Any) {
        val method = value as CheckoutPaymentMethod
        val fragment = (host as PaymentMethodFragment).presenter ?: return
        val viewModel = fragment.viewModel
        val frag = fragment.b as PaymentMethodFragment? ?: return
        val paymentLabel: String = ""
        // Branches on the method; NIP does nothing here.
        when (method) {
            CheckoutPaymentMethod.MASTERPASS -> {
                val analytics = AnalyticsClickEvent.CLICK_EMAIL_LOGIN
                Analytics.firebaseAnalytics?.logEvent("click_masterpass_method", null)
                showFragment(frag.parentFragmentManager, MasterPassFragment().apply { arguments = Bundle() },
                    R.id.layout_checkout_base, TransitionType.BOTTON_TO_TOP, true)
            }
            CheckoutPaymentMethod.CREDITCARD -> {
                val analytics = AnalyticsClickEvent.CLICK_EMAIL_LOGIN
                Analytics.firebaseAnalytics?.logEvent("click_credit_card_method", null)
                // The card flow continues only when processingLive is exactly true. With null or
                // false, the ticketsChangeLive message, or the fallback label, is shown and
                // nothing is sent.
                val isReady = viewModel.processingLive.value == true
                if (!isReady) {
                    val msg = viewModel.ticketsChangeLive.value as? String ?: paymentLabel
                    (frag as ActivityDelegateFragment).showErrorMessage(msg)
                    return
                }
                val tx = viewModel.showDetailsLive.value as? TransactionViewModel
                val gateway = tx?.paymentGateway
                // With no transaction or no gateway, idx is -1, so nothing happens. Otherwise, the
                // gateway's ordinal picks an entry from SwitchMaps.displayModeIndex. Values 1 and
                // 2 fetch a payment URL, 5 goes through the Stripe intent checks, and 3 opens
                // PaymentCompleteFragment. Values -1 and 4 do nothing, and any other value throws
                // LoaderException(13).
                val idx = if (gateway != null) SwitchMaps.displayModeIndex[gateway.ordinal] else -1
                when (idx) {
                    // The loading indicator is shown before the request. CheckoutCallbacks
                    // receives the presenter so it can handle the result.
                    1, 2 -> {
                        (frag as ActivityDelegateFragment).showLoading(null)
                        CheckoutManager.instance.getPaymentUrl(
                            fragment.buildCompleteTransactionInput(), CheckoutCallbacks(fragment))
                    }
                    5 -> {
                        // Email and name must be present before creating the payment intent
                        val email = viewModel.timerLive.value as? String
                        val cardNum = viewModel.mealsLive.value as? String
                        // Both values must be non-blank, and the email must also pass
                        // FieldValidator. For example, a valid email with a null or blank
                        // mealsLive value shows the missing-email-and-name error and sends no
                        // request.
                        val emailOk = email != null && !email.isBlank() && FieldValidator.isValidEmail(email)
                        val cardOk = cardNum != null && !cardNum.isBlank()
                        if (emailOk && cardOk) {
                            (frag as ActivityDelegateFragment).showLoading(null)
                            UserManager.instance.postCheckoutStripeCreatePaymentIntent(
                                fragment.buildCompleteTransactionInput(), UserCallbacks(fragment))
                        } else {
                            val errMsg = frag.getString(R.string.missing_email_and_name_error)
                            (frag as ActivityDelegateFragment).showErrorMessage(errMsg)
                        }
                    }
                    3 -> {
                        showFragment(frag.parentFragmentManager, PaymentCompleteFragment().apply { arguments = Bundle() },
                            R.id.layout_checkout_base, TransitionType.BOTTON_TO_TOP, true)
                    }
                    -1, 4 -> {
                        // No action for these gateways
                    }
                    else -> throw LoaderException(13)
                }
            }
            CheckoutPaymentMethod.MOVIECARD -> {
                val analytics = AnalyticsClickEvent.CLICK_EMAIL_LOGIN
                Analytics.firebaseAnalytics?.logEvent("click_movie_card_method", null)
                val inputField = InputField.FIRST_NAME
                val inputSource = InputSource.PROFILE
                // Opens InputFragment with extras that mark the input type as movie card and the
                // caller as checkout.
                showFragment(frag.parentFragmentManager,
                    InputFragment().apply {
                        arguments = bundleOf(
                            Pair("com.cytatro.cytatro.INPUT_TYPE", "MOVIE_CARD"),
                            Pair("com.cytatro.InputFragment.OPEN_FROM_KEY", "CHECKOUT")
                        )
                    }, R.id.layout_checkout_base, TransitionType.BOTTON_TO_TOP, true)
            }
            CheckoutPaymentMethod.PAYPAL -> {
                // This is the same readiness check as for cards. Here it runs before the analytics
                // event, so a blocked PayPal tap logs nothing.
                val isReady = viewModel.processingLive.value == true
                if (!isReady) {
                    val msg = viewModel.ticketsChangeLive.value as? String ?: paymentLabel
                    (frag as ActivityDelegateFragment).showErrorMessage(msg)
                    return
                }
                val analytics = AnalyticsClickEvent.CLICK_EMAIL_LOGIN
                Analytics.firebaseAnalytics?.logEvent("click_paypal_method", null)
                (frag as ActivityDelegateFragment).showLoading(null)
                val paymentSuggestion = viewModel.paymentLive.value as? PaymentSuggestionViewModel
                // With no payment suggestion, the PayPal input carries an empty ticket list.
                val ticketInputs = paymentSuggestion?.tickets?.map { it.toInputModel() } ?: emptyList()
                val transactionVm = viewModel.showDetailsLive.value as? TransactionViewModel
                val txId = transactionVm?.id
                val showtimeVm = viewModel.sessionLive.value as? MovieShowtimeViewModel
                // If there is no showtime view model, or it has no id, the fallback label is used
                // as the showtime id.
                val showtimeId = showtimeVm?.toShowtimeInput()?.id ?: paymentLabel
                val input = PaypalInputModel(txId, showtimeId, ArrayList(ticketInputs))
                val token = TrinumDal.getUserToken2()
                // Without a usable user token, no account lookup takes place. The built
                // PaypalInputModel is posted directly, and the callback then owns the outcome.
                if (token == null || token.isBlank()) {
                    CheckoutManager.instance.postCreatePaypal(input, PaypalCheckoutCallback(fragment, viewModel))
                    return
                }
                val hidden = (viewModel.stepLive.value as? AccountItem)?.hidden
                // The hidden flag of the AccountItem in stepLive picks the path. With true, the
                // result is resolved locally. With false, a billing agreement is requested. With
                // null, which also covers no AccountItem, the loading indicator is hidden.
                when (hidden) {
                    true -> {
                        // No request is sent here. The PayPal account id comes from
                        // ServiceFactory's lookup for the base activity and may be null. It is
                        // published with PAYPAL as the selected method, and loading is hidden
                        // right away.
                        val paypalId = ServiceFactory.instance()
                            .findPaypalAccount((frag as ActivityDelegateFragment).getBaseActivity())?.accountId
                        viewModel.successLive.value = PaypalInfo(accountId = paypalId)
                        viewModel.discountLive.value = CheckoutPaymentMethod.PAYPAL
                        (frag as ActivityDelegateFragment).hideLoading()
                    }
                    false -> {
                        // The PaypalInputModel built above is not sent on this path. Only the
                        // callback with the presenter and view model is passed.
                        CheckoutManager.instance.postCreateBillingAgreement(
                            BillingAgreementCheckoutCallback(fragment, viewModel))
                        return
                    }
                    // No account item: the loading indicator is hidden and nothing more is done.
                    null -> (frag as ActivityDelegateFragment).hideLoading()
                }
            }
            CheckoutPaymentMethod.NIP -> {}
        }
    }
}
