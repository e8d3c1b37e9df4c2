/*
 * Acts as a zero-argument factory that returns a value or performs an action chosen by the kind
 * fixed at construction, casting the stored target to the type that kind expects. Some kinds build
 * values: adapters, a random id, a card-metadata repository or a font typeface. The rest start
 * payment status checks, filter the cart, launch a coroutine, run a thunk or reset a payment
 * sheet, and return Unit. A target that does not match its kind throws ClassCastException. Kind 3
 * creates a kind 4 instance around the publishable key, so that instance just hands the key back.
 */
package app.screens

import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import app.billboard4.BillboardByCinemaFragment
import app.billboard4.EmptyCardMetadataSource
import app.cards.CardMetadataRepository
import app.cards.CardMetadataSource
import app.cards.LinkAccountInput
import app.cards.RemoteCardMetadataSource
import app.checkout4.CheckoutSelectSeatFragment
import app.checkout4.PaymentMethodFragment
import app.checkout4.SelectTicketsFragment
import app.common.StoreSource
import app.concurrent.CoroutineLauncher
import app.coroutine.SuspendAction
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.viewModelScope
import app.handlers.SwitchedHandler
import app.cinema.model.TicketTypeViewModel
import app.payment.PaymentViewModel
import app.payment4.DispatchThunk
import app.payments.analytics.AnalyticsEventFactory
import app.payments.analytics.ApiRepository
import app.payments.config.PaymentConfig
import app.payments.config.PaymentConfigStore
import app.payments.network.PaymentStateStore
import app.payments.network.RequestOptions
import app.paymentsheet.PaymentSheetHandler
import app.paymentsheet.PaymentSheetStatus
import app.storage.LocalStore
import com.google.android.material.resources.MaterialAttributes
import app.ui4.HomeAdapter
import app.ui4.MoviePosterAdapter
import com.cytatro.R
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity
import com.stripe.android.networking.PaymentAnalyticsEvent
import java.util.UUID

internal class SwitchedInvoker0(
    private val target: Any,
    private val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        0 -> MoviePosterAdapter(LambdaAdapter(target as WalletCardBuyOptionsFragment, 4))
        // Each call yields a fresh random id, and nothing is cached.
        1 -> UUID.randomUUID().toString()
        2 -> {
            val fragment = target as BillboardByCinemaFragment
            HomeAdapter(SwitchedHandler(fragment, 9), SwitchedCallback(fragment, 8))
        }
        3 -> {
            val factory = target as LinkAccountInput
            // This one store is shared by the store source, the remote source and the repository,
            // so all three see the same state.
            val store = LocalStore(1)
            val storeSource = StoreSource(store)
            val appContext = factory.appContext
            val keyResult = runCatching {
                // Load the stored configuration once and keep it for later calls.
                var config: PaymentConfig? = PaymentConfig.instance
                // Preferences are read only when nothing is cached yet, and a found key is cached
                // below so later calls skip the read.
                if (config == null) {
                    val prefs = PaymentConfigStore(appContext).prefs
                    val publishableKey = prefs.getString("key_publishable_key", null)
                    config = if (publishableKey != null) {
                        PaymentConfig(publishableKey, prefs.getString("key_account_id", null))
                    } else {
                        null
                    }
                    if (config == null) {
                        // The exception is caught by runCatching, so a missing key becomes a
                        // failed result rather than a crash.
                        throw IllegalStateException("PaymentConfiguration was not initialized. Call PaymentConfiguration.init().")
                    }
                    PaymentConfig.instance = config
                }
                config.publishableKey
            }
            // Exactly one analytics event fires: key available with the key itself, or unavailable
            // with a fixed placeholder.
            keyResult
                .onSuccess { publishableKey ->
                    factory.reportEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyAvailable, publishableKey)
                }
                .onFailure {
                    factory.reportEvent(PaymentAnalyticsEvent.CardMetadataPublishableKeyUnavailable, "pk_undefined")
                }
            // On failure an empty source stands in, so a repository is still returned without a
            // publishable key.
            val source: CardMetadataSource = keyResult.fold(
                onSuccess = { publishableKey ->
                    val repository = ApiRepository(
                        appContext,
                        SwitchedInvoker0(publishableKey, 4),
                        factory.requestExecutor,
                        null,
                        null,
                        null,
                        null,
                        null,
                        65528,
                    )
                    RemoteCardMetadataSource(
                        repository,
                        RequestOptions(publishableKey, 6, null),
                        store,
                        PaymentStateStore(),
                        AnalyticsEventFactory(appContext, publishableKey, factory.usageTokens),
                    )
                },
                onFailure = { EmptyCardMetadataSource(1) },
            )
            CardMetadataRepository(storeSource, source, io.sentry.internal.debugmeta.c_2(29), store)
        }
        // Returns the target unchanged, which lets a plain value act as a supplier.
        4 -> target as String
        5 -> {
            val fragment = target as PaymentMethodFragment
            // The loading state is shown before the check, even when the presenter is null and no
            // check runs.
            fragment.showLoading(null)
            val presenter = fragment.presenter
            if (presenter != null) {
                // The main-thread handler is created lazily once and then reused across repeated
                // status checks.
                if (presenter.timeoutHandler == null) {
                    presenter.timeoutHandler = Handler(Looper.getMainLooper())
                }
                presenter.checkStripePaymentStatus()
            }
            Unit
        }
        6 -> Typeface.create(
            ResourcesCompat.getFont(
                (target as CheckoutSelectSeatFragment).requireContext(),
                MaterialAttributes.resolveTypedValueOrThrow(
                    target.requireContext(),
                    R.attr.checkoutSelectSeatRemainingNumbersFont,
                    CheckoutSelectSeatFragment::class.java.canonicalName,
                ).resourceId,
            ),
            0,
        )
        7 -> {
            // Benefit tickets are dropped from the cart; when the presenter or the list is null,
            // nothing is written.
            val presenter = (target as SelectTicketsFragment).presenter
            if (presenter != null) {
                val ticketsLiveData = presenter.viewModel.cartItemsLive
                val list = ticketsLiveData.value
                if (list != null) {
                    // For example, a cart [benefit A, regular B] becomes [B]. Assigning value this
                    // way must happen on the main thread.
                    ticketsLiveData.value = list.filter { !it.isBenefit }
                }
            }
            Unit
        }
        8 -> (target as IntentConfirmationChallengeActivity).I0
        9 -> {
            val viewModel = target as PaymentViewModel
            // Launching in viewModelScope ties the coroutine's lifetime to the view model, which
            // cancels it when cleared.
            CoroutineLauncher.launch(
                viewModel.viewModelScope,
                null,
                SuspendAction(viewModel, null, 16),
                3,
            )
            Unit
        }
        10 -> {
            (target as DispatchThunk).invoke()
            Unit
        }
        else -> {
            (target as PaymentSheetHandler).update(PaymentSheetStatus.DEFAULT)
            Unit
        }
    }
}
