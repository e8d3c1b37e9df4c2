/*
 * Receives checkout callbacks and passes their results to the checkout screen through the view
 * model and view held by state. When a buy completes, it hides loading and publishes the
 * reservation as a ReservationViewModel. If there is no user token, it also passes the timer value
 * on. On error, it logs an analytics event, clears the error text and picks a reaction by error
 * code: a yes/no dialog, a PIN input with an explaining dialog, or a plain error message. Both
 * callbacks stop before touching the UI when state.b is null.
 */
package app.cinema.ui

import app.cinema.model.DialogViewModel
import app.cinema.model.ReservationViewModel
import app.dispatch.TaggedHolder
import app.models.InputField
import app.ui.views.ActivityDelegateFragment
import app.jalrinia.userToken
import app.dialogs.DialogFactory
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import com.cytatro.R
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.teldarex.trinum.trinumdal.TrinumDal
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import com.teldarex.trinum.trinumdal.models.TransactionModel
import com.teldarex.trinum.trinumdal.service.TrinumError
import com.useinsider.insider.d_2
import com.useinsider.insider.i_2
import app.profile.Dismisslistener

class CheckoutListener(
    val state: CheckoutFragment,
    val view: ActivityDelegateFragment,
) : CheckoutManager.CheckoutManagerInterface {

    override fun onCheckoutBuyComplete(transaction: TransactionModel) {
        super.onCheckoutBuyComplete(transaction)
        val viewModel = state.viewModel
        // When state.b is null, the view model is not updated either, so the reservation is not
        // published.
        if (state.b == null) return
        view.hideLoading()
        // A transaction without a reservation leaves transactionLive unchanged.
        transaction.reservation?.let { viewModel.transactionLive.value = ReservationViewModel(it) }
        val chainId = TrinumDal.userToken()
        // A non-blank token ends the method here, so only a null, empty or blank token goes on to
        // the timer value.
        if (!chainId.isNullOrBlank()) return

        // Without a user token the stored value is reported to Insider.
        viewModel.timerLive.value?.let { items ->
            val event = d_2()
            event.b(items)
            i_2.c.b().c(event)
        }
    }

    override fun onError(error: TrinumError) {
        super.onError(error)
        Analytics.logEvent(
            AnalyticsClickEvent.CHECKOUT,
            AnalyticsAction.COMPLETE_SUCCESS,
            "0"
        )
        if (state.b == null) return
        view.hideLoading()
        // The method also ends here if the cast gives null, with loading already hidden.
        val checkoutView = state.b as ActivityDelegateFragment? ?: return
        // The old error text is cleared before any branch below shows its own message.
        state.viewModel.errorLive.value = ""
        when (error.errorCode) {
            "possible-duplicate" -> {
                val context = checkoutView.requireContext()
                val title = context.getString(R.string.message_error_title)
                val message = error.message
                val noText = context.getString(R.string.no)
                val dialog = DialogFactory.createDialog(
                    context,
                    title,
                    message,
                    context.getString(R.string.yes),
                    noText,
                    TaggedHolder(state, error, context, 26)
                )
                // A cancelable dialog can be dismissed without answering yes or no.
                dialog.setCancelable(true)
                dialog.show()
            }
            "auth-pin-required" -> {
                val message = error.message
                (checkoutView.activity as CheckoutActivity).openInputFragment(InputField.AUTH_PIN)
                val clean = DialogViewModel(
                    titleID = R.string.message_error_title,
                    message = message,
                    buttonMainID = R.string.accept_text,
                    dialogListener = Dismisslistener()
                )
                checkoutView.showDialog(clean, true)
            }
            else -> {
                // Any other error code shows only the error's message.
                checkoutView.showErrorMessage(error.message)
            }
        }
    }
}
