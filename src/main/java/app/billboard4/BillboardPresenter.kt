/*
 * One object implements several callback interfaces over a single untyped target, and each
 * override casts target to the type it needs. Which methods work therefore depends on what was
 * passed in: a PaymentMethodFragment for back and continue, BillboardByCinemaFragment for day
 * selection, ActivityLauncherHost for launch, InstanceHolder for get, DefaultJsonCodec for parse
 * and ObservableState for currentState. Any other target makes the method throw ClassCastException
 * when called.
 */
package app.billboard4

import android.content.Context
import app.filters.Selectable
import app.challenge.ChallengeArgs
import app.challenge.ChallengeLauncher
import app.challenge.ChallengeRequest
import app.cinema.FilterPresenter
import app.events.ActionCallbacks
import app.events.OnItemSelectedListener
import app.factories.IndexedFactory
import flows.ObservableState
import app.hooks.IndexedCallback
import app.host.ActivityLauncherHost
import app.inject.InstanceHolder
import app.inject.InstanceSupplier
import app.launch.LaunchOptions
import app.link.LinkRequest
import app.link.LinkResponseHandler
import app.linkmodels.ConsentScreen
import app.linkmodels.SavedPaymentSummary
import app.linkmodels.SessionLookupResult
import app.linkparsers.LinkSessionParser
import app.model.ParsedModel
import app.checkout4.PaymentMethodFragment
import app.serialization.DefaultJsonCodec
import app.serialization.JsonCodec
import app.services.ContextBoundService
import app.state.StateHolder

import androidx.core.os.bundleOf
import app.inject.DoubleCheck
import app.presenter.CheckoutCallbacks
import com.bumptech.glide.f_2
import com.google.android.gms.internal.measurement.g5_2
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.stripe.android.challenge.confirmation.IntentConfirmationChallengeActivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import org.json.JSONObject

/**
 * Shared callback object; what [target] holds depends on the constructor and on
 * which of the implemented callbacks is used.
 */
class BillboardPresenter(val target: Any) :
    ActionCallbacks,
    LinkResponseHandler,
    StateHolder,
    OnItemSelectedListener<Selectable>,
    InstanceSupplier,
    ChallengeLauncher {

    constructor(host: ActivityLauncherHost) : this(host as Any)

    /**
     * kind 2 wraps IndexedFactory(26) in a DoubleCheck provider; any other value yields
     * InstanceHolder(false).
     */
    constructor(kind: Int) : this(
        when (kind) {
            2 -> DoubleCheck.provider(IndexedFactory(26))
            else -> app.inject.InstanceHolder(false)
        }
    )

    override fun onBackAction() {
        (target as PaymentMethodFragment).activity?.onBackPressedDispatcher?.onBackPressed()
    }

    /**
     * Only when the fragment has a presenter: loading is shown first, then the payment URL request
     * is sent with CheckoutCallbacks bound to that presenter.
     */
    override fun onContinueAction() {
        val presenter = (target as PaymentMethodFragment).presenter
        if (presenter != null) {
            (presenter.b as PaymentMethodFragment?)?.showLoading(null)
            CheckoutManager.instance.getPaymentUrl(presenter.buildCompleteTransactionInput(), CheckoutCallbacks(presenter))
        }
    }

    /**
     * Always yields null for any request.
     */
    override suspend fun handle(request: LinkRequest): Any? = null

    override fun currentState(): ObservableState = target as ObservableState

    /** A day button of the billboard by cinema: its id picks the day. */
    override fun onItemSelected(item: Selectable) {
        val presenter = (target as BillboardByCinemaFragment).getPresenter()
        val selectedDayId = item.id
        val filterPresenter = presenter as FilterPresenter
        val daysViewModel = filterPresenter.daysViewModel
        // selectDay runs off the main thread in a fresh scope, so it is not cancelled when the
        // fragment goes away.
        CoroutineScope(Dispatchers.Default).launch {
            daysViewModel.selectDay(selectedDayId, filterPresenter)
        }
    }

    /**
     * The request's config and intent are bundled as ChallengeArgs under one key and started for a
     * result through the host, with launch options taken from the same intent.
     */
    override fun launch(request: ChallengeRequest) {
        val host = target as ActivityLauncherHost
        val intent = request.intent
        val args = ChallengeArgs(request.config, intent)
        val bundle = bundleOf("intent_confirmation_challenge_args" to args)
        host.startForResult(IntentConfirmationChallengeActivity::class.java, bundle, LaunchOptions.forIntent(intent))
    }

    /**
     * The Context comes from the InstanceHolder target's instance; the other constructor arguments
     * are passed as given.
     */
    override fun get(): Any {
        val context = (target as InstanceHolder).instance as Context
        val sentryHint = io.sentry.hints.i_2(17)
        val callback = IndexedCallback(17)
        return ContextBoundService(context, sentryHint, callback, 8)
    }

    override fun parse(json: JSONObject): ParsedModel {
        // exists is true only when the key is present and holds true, so a missing key gives
        // false.
        val exists = json.has("exists") && json.optBoolean("exists", false)
        val session = LinkSessionParser.parse(json)
        val errorMessage = g5_2.D("error_message", json)
        val publishableKey = g5_2.D("publishable_key", json)
        val paymentDetailsJson = json.optJSONObject("displayable_payment_details")
        var consentScreen: ConsentScreen? = null
        val paymentDetails = if (paymentDetailsJson != null) {
            SavedPaymentSummary(
                g5_2.D("default_card_brand", paymentDetailsJson),
                g5_2.D("default_payment_type", paymentDetailsJson),
                g5_2.D("last_4", paymentDetailsJson),
                if (!paymentDetailsJson.has("number_of_saved_payment_details")) null
                else paymentDetailsJson.optLong("number_of_saved_payment_details")
            )
        } else {
            null
        }
        val consentUiJson = g5_2.D("consent_ui", json)
        // Consent UI is decoded with the target codec only when present, otherwise consentScreen
        // stays null.
        if (consentUiJson != null) {
            val codec: JsonCodec = target as DefaultJsonCodec
            consentScreen = codec.decode(consentUiJson, ConsentScreen.serializer())
        }
        val suggestedEmail = g5_2.D("suggested_email", json)
        return SessionLookupResult(exists, session, errorMessage, publishableKey, paymentDetails, consentScreen, suggestedEmail)
    }
}
