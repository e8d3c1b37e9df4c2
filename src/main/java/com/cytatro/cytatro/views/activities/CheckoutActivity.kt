/*
 * Hosts the checkout flow: CheckoutFragment is the base of the container, and input screens are
 * added on top of it. Payment providers return through deep links handled in onNewIntent. A result
 * there is parsed and posted to the view model of the PaymentMethodFragment nested in
 * CheckoutFragment's child fragments. If a web payment screen is still open, a back press closes
 * it instead. The theme comes from an intent extra, a candy-bar-only mode shows the cinema name in
 * the toolbar timer slot, and completing or cancelling checkout finishes the activity.
 */
package com.cytatro.cytatro.views.activities

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updateLayoutParams
import androidx.appcompat.widget.AppCompatTextView
import android.transition.TransitionManager
import app.ui.util.TransitionType
import app.ui.views.BaseActivity
import app.screens.CheckoutFragment
import app.screens.InputFragment
import checkout.PaymentWebFragment
import com.cytatro.R
import com.teldarex.trinum.trinumdal.models.ReservationModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.teldarex.trinum.trinumdal.utils.boolean
import com.teldarex.trinum.trinumdal.utils.getJSONObject
import com.teldarex.trinum.trinumdal.utils.obj
import com.teldarex.trinum.trinumdal.utils.string
import app.databinding.ActivityCheckoutBinding
import app.databinding.FeaturedMovieBinding
import app.cinema.model.DialogViewModel
import app.events.ToggleCallbacks
import app.cinema.model.PaypalInfo
import app.cinema.model.ReservationViewModel
import app.billing.addFragment
import app.billing.replaceFragment
import app.models.AppTheme
import app.models.InputField
import app.models.CheckoutPaymentMethod
import app.checkout4.PaymentMethodFragment
import services.ServiceFactory
import com.cytatro.cytatro.views.others.CheckoutActivityCallback
import app.viewutil.ViewVisibility
import v4.SerializableExtras
import views.hide
import views.resolveAttribute
import views.show
import java.io.UnsupportedEncodingException
import java.net.URLDecoder

class CheckoutActivity : BaseActivity(), CheckoutActivityCallback {

    private val binding: ActivityCheckoutBinding by lazy { ActivityCheckoutBinding.inflate(layoutInflater) }

    override fun getAppTheme(): AppTheme {
        // Uses the theme passed in the intent and falls back to BaseActivity's theme when the
        // extra is absent.
        return SerializableExtras.getSerializableExtra(intent, "com.cytatro.CINEMA_STYLE", AppTheme::class.java).let {
            it ?: super.getAppTheme()
        }
    }

    override fun getBinding(): FeaturedMovieBinding {
        return binding.toolbarBinding
    }

    /**
     * Hides the toolbar title and buy button; showTimerViews reverses this, and it runs when
     * checkout is notified.
     */
    fun hideTimerViews() {
        with(getBinding()) {
            textFeaturedMovieTitle.hide()
            buttonFeaturedMovieBuy.hide()
        }
    }

    fun openInputFragment(type: InputField) {
        val fragmentManager = supportFragmentManager
        val inputFragment = InputFragment()
        // The input type travels as its enum name, and "CHECKOUT" marks where the input screen was
        // opened from.
        inputFragment.arguments = com.bumptech.glide.c_2.s(
            "com.cytatro.cytatro.INPUT_TYPE" to type.name,
            "com.cytatro.InputFragment.OPEN_FROM_KEY" to "CHECKOUT"
        )
        fragmentManager.addFragment(inputFragment, R.id.container, TransitionType.BOTTON_TO_TOP, true)
    }

    fun showTimerViews() {
        with(getBinding()) {
            textFeaturedMovieTitle.show()
            buttonFeaturedMovieBuy.show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewVisibility.enableEdgeToEdge(this)
        hideBackButton()
        setToolbarTitle("")
        // Replacing rather than adding makes CheckoutFragment the container's base, and
        // openInputFragment later stacks input screens over it.
        supportFragmentManager.replaceFragment(CheckoutFragment(), R.id.container, TransitionType.BOTTON_TO_TOP)

        // Pushes the toolbar below the status bar, because the content is drawn edge-to-edge.
        ViewCompat.setOnApplyWindowInsetsListener(binding.toolbarBinding.root) { view, insets ->
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

            view.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = systemBarsInsets.top
            }
            insets
        }
        val candyBarOnlyFlag =
            intent.getBooleanExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
        if (candyBarOnlyFlag) {
            // The timer text shows the cinema name instead
            with(getBinding()) {
                // The title view is restyled with the theme's regular body font and primary text
                // colour; the resolved attribute's data is used directly as the colour value.
                val textTimerToolbar = textFeaturedMovieTitle as AppCompatTextView
                buttonFeaturedMovieBuy.hide()
                textTimerToolbar.show()
                textTimerToolbar.typeface = ResourcesCompat.getFont(
                    this@CheckoutActivity,
                    resolveAttribute(R.attr.fontBodyRegular).resourceId
                )
                textTimerToolbar.setTextColor(resolveAttribute(R.attr.textColorPrimary).data)
                textTimerToolbar.text = intent.getStringExtra("com.cytatro.cytatro.CINEMA_NAME")
            }
        }
        onBackPressedDispatcher.addCallback(this, androidx.fragment.app.p0_2(this, 9, false))
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Payment providers return to the app through deep links
        val deeplinkData = intent.data?.toString() ?: return

        // With a web payment screen still open, the link's content is not read; the back press
        // only closes that screen.
        if (supportFragmentManager.fragments.any { it is PaymentWebFragment }) {
            onBackPressedDispatcher.onBackPressed()
            return
        } else {
            // If either the checkout fragment or its nested payment method fragment is missing,
            // the link is ignored.
            val checkoutFragment = supportFragmentManager.fragments.firstOrNull {
                it is CheckoutFragment
            } ?: return
            val paymentMethodFragment =
                checkoutFragment.childFragmentManager.fragments.firstOrNull {
                    it is PaymentMethodFragment
                } as? PaymentMethodFragment ?: return
            // The rest of the link is URL-encoded JSON; for example, a suffix of
            // %7B%22success%22%3Atrue%7D decodes to {"success":true}.
            if (deeplinkData.startsWith("cytatro-payments://callback/")) {
                val presenter = paymentMethodFragment.presenter ?: return
                val cleanJson =
                    deeplinkData.substringAfter("cytatro-payments://callback/")
                runCatching { URLDecoder.decode(cleanJson, "UTF-8").getJSONObject() }.getOrNull()
                    ?.let { response ->
                        val success = response.boolean("success") == true
                        val dataObject = response.obj("data")
                        if (success) {
                            // Without a "data" object, an empty ReservationModel is still posted,
                            // so observers of transactionLive still fire.
                            val reservationModel = (dataObject?.let {
                                ReservationModel.parse(it)
                            } ?: ReservationModel())
                            presenter.viewModel.transactionLive.value =
                                ReservationViewModel(reservationModel)
                            return
                        } else {
                            // On failure the data's "user_info" replaces the presenter's
                            // sessionId, empty if absent, and without data the dialog falls back
                            // to the error_unknown string.
                            val message = if (dataObject != null) {
                                presenter.sessionId = dataObject.string("user_info").orEmpty()
                                dataObject.string("message")
                            } else null
                            val view = presenter.b
                            if (view != null) {
                                view.showDialog(
                                    DialogViewModel(
                                        message = message ?: view.getBaseActivity().getString(R.string.error_unknown),
                                        buttonMainID = R.string.retry_text,
                                        buttonLeftID = R.string.close_text,
                                        dialogListener = object : ToggleCallbacks {
                                            // The main (retry) button resubmits the payment, while
                                            // close only dismisses the dialog.
                                            override fun onOpen() = presenter.submit()
                                            override fun onClose() = Unit
                                        }
                                    ),
                                    false
                                )
                                // Returning here keeps the generic error from also showing.
                                return
                            }
                        }
                    }
                // Reached when the link could not be parsed, or when a failure had no view to show
                // its dialog on.
                presenter.b?.getBaseActivity()?.showError(TrinumError())
            } else if (deeplinkData.startsWith("cytatro-paypal://callback")) {
                val presenter = paymentMethodFragment.presenter ?: return
                val viewModel = presenter.viewModel
                // The query parameters come in the last path segment
                val split = deeplinkData.split("/".toRegex()).dropLastWhile { it.isEmpty() }
                if (split.isEmpty()) return
                val token = split[split.size - 1]
                val result = HashMap<String, String?>()
                // Each pair is split at "=" and its value URL-decoded; a key with no value, such
                // as "flag" or "flag=", maps to "".
                token.split("&".toRegex()).dropLastWhile { it.isEmpty() }.forEach {
                    val param = it.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                    var value = ""
                    try {
                        if (param.size > 1) {
                            value = URLDecoder.decode(param[1], "UTF-8")
                        }
                    } catch (e: UnsupportedEncodingException) {
                        e.printStackTrace()
                    }
                    result[param[0]] = value
                }
                val paypalInfo = PaypalInfo()
                paypalInfo.paymentId = result["payment_id"]
                paypalInfo.payerId = result["payer_id"]
                val billingToken = result["billing_token"]
                paypalInfo.billingToken = billingToken
                // Without a billing token, the parsed PayPal info is posted as it is.
                if (billingToken.isNullOrEmpty()) {
                    viewModel.successLive.value = paypalInfo
                    if (!paypalInfo.billingToken.isNullOrBlank()) {
                        viewModel.discountLive.value = CheckoutPaymentMethod.PAYPAL
                    }
                } else {
                    // With a billing token, the stored PayPal account's id is also required; if
                    // there is no view or no account, nothing is posted.
                    val view = presenter.b ?: return
                    val accountId = ServiceFactory.instance().findPaypalAccount(view.getBaseActivity())?.accountId ?: return
                    val newPaypalInfo = PaypalInfo(
                        paymentId = paypalInfo.paymentId,
                        payerId = paypalInfo.payerId,
                        billingToken = paypalInfo.billingToken,
                        verified = paypalInfo.verified,
                        accountId = accountId
                    )
                    viewModel.successLive.value = newPaypalInfo
                    // PAYPAL is posted to discountLive only for a non-blank token, so a token of
                    // only spaces posts the info without it.
                    if (!newPaypalInfo.billingToken.isNullOrBlank()) {
                        viewModel.discountLive.value = CheckoutPaymentMethod.PAYPAL
                    }
                }
            }
        }
    }

    override fun notifyCheckout() = showTimerViews()

    /**
     * Animates the next layout changes under the root view.
     */
    override fun checkoutRequestTransition() = TransitionManager.beginDelayedTransition(binding.rootView)

    override fun onCheckoutComplete() = finish()

    override fun onCheckoutCancelled() = finish()

    override fun onCheckoutError(message: String) = showErrorMessage(message)

    override fun showLoading(text: String?) {
        // Null or blank text is replaced by the SESSION_LOADER_OVERRIDE extra, which may itself be
        // absent.
        if (text.isNullOrBlank()) {
            super.showLoading(intent.getStringExtra("com.cytatro.cytatro.SESSION_LOADER_OVERRIDE"))
        } else {
            super.showLoading(text)
        }
    }
}
