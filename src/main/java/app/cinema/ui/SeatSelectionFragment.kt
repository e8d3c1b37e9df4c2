/*
 * Runs the wallet card purchase form. It watches the activity-scoped wallet view model and passes
 * the buy click to the form's action handler. After payment it polls the payment status until the
 * processor answers. onPaymentResult only sets transactionPending to true, and purchaseMovieCard
 * clears it on the main thread once it shows an outcome. Failures from the card sheet and from the
 * status request both hide the loading indicator and show a message on the host.
 */
package app.cinema.ui

import androidx.lifecycle.ViewModelProvider
import app.billing.showFragment
import app.screens.ActionClickListener2
import app.screens.WalletBuyCardSuccessFragment
import app.ui.util.TransitionType
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.responses.PostWalletCardStripePaymentStatusResponse
import com.teldarex.trinum.trinumdal.service.TrinumError
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import app.ui.util.FunctionObserver
import app.screens.WalletBuyCardFormFragment as HostFragment
import app.viewmodel2.WalletViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class SeatSelectionFragment(view: HostFragment) : androidx.fragment.app.ScreenPresenter<Any>(view, 3) {

    var job: Job? = null
    /**
     * Fetched through the host's activity, so every fragment of that activity asking for
     * WalletViewModel gets this same instance and shares its form state.
     */
    @JvmField val viewModel: WalletViewModel = ViewModelProvider(view.getBaseActivity())[WalletViewModel::class.java]

    init {
        // viewLifecycleOwner is only available once the host's view exists, so this presenter must
        // be built after the view is created; the observers below stop when that view is
        // destroyed.
        val owner = view.viewLifecycleOwner
        viewModel.buyCardGift.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 0)))
        viewModel.selectedCardId.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 1)))
        viewModel.buyOptionStyle.observe(owner,
                FunctionObserver(13, androidx.lifecycle.DispatchingLambda(28, this, viewModel)))
        viewModel.deliveryMethod.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 2)))
        viewModel.transactionPending.observe(owner,
                FunctionObserver(13, WalletBuyCardFormCallback(this, 3)))
    }

    /**
     * A main-dispatched scope with its own Job; cancelling that Job stops a running
     * purchaseMovieCard at its next isActive check or delay.
     */
    val scope = CoroutineScope(Job() + Dispatchers.Main)

    /** The form's buy button: ActionClickListener2 case 5 validates the form and asks for the payment intent. */
    fun onBuyClicked() {
        (b as HostFragment?)?.let { ActionClickListener2(it, 5).onClick(it.view) }
    }

    /** The card sheet confirmed the payment: the purchase waits on its status (see transactionPending's observer). */
    fun onPaymentResult() {
        // Setting LiveData.value is only allowed on the main thread, so this callback must run
        // there.
        viewModel.transactionPending.value = true
    }

    fun onPaymentError(error: Throwable) {
        (b as HostFragment?)?.run {
            hideLoading()
            showErrorMessage(error.message ?: "")
        }
    }

    /**
     * Asks for the payment's status every 4 seconds until the processor has answered; a paid card
     * opens the success screen, a declined one shows the reply's message, a failed request its error.
     */
    suspend fun purchaseMovieCard(transactionId: String) {
        while (currentCoroutineContext().isActive) {
            var failure: TrinumError? = null
            // Turns the callback API into a suspending call; the continuation must be resumed
            // exactly once, and onError records the error before resuming with null.
            val status = suspendCoroutine<PostWalletCardStripePaymentStatusResponse?> { continuation ->
                UserManager.instance.postWalletCardPaymentStatus(transactionId, object : UserManager.UserManagerInterface {
                    override fun onPostWalletCardPaymentStatus(response: PostWalletCardStripePaymentStatusResponse) =
                        continuation.resume(response)

                    override fun onError(error: TrinumError) {
                        failure = error
                        continuation.resume(null)
                    }
                })
            }
            // suspendCoroutine does not react to cancellation, so a cancel during the request is
            // only noticed here, before any UI is touched.
            if (!currentCoroutineContext().isActive) return
            // A reply with ready false waits 4000 ms and asks again; a ready reply or a failed
            // request (null) leaves the loop.
            if (status != null && !status.ready) {
                delay(4000L)
                continue
            }
            // LiveData and view calls need the main thread, whatever thread the callback resumed
            // on.
            withContext(Dispatchers.Main) {
                viewModel.transactionPending.value = false
                // If the host is gone, the pending flag is still cleared but nothing is shown.
                val view = b as HostFragment? ?: return@withContext
                view.hideLoading()
                when {
                    // A failed request with no recorded error falls back to a default TrinumError.
                    status == null -> view.showActivityError(failure ?: TrinumError())
                    status.success -> showFragment(
                        manager = view.parentFragmentManager,
                        fragment = WalletBuyCardSuccessFragment(),
                        transitionType = TransitionType.RIGHT_TO_LEFT,
                        addToBackStack = true
                    )
                    else -> view.showErrorMessage(status.message ?: "")
                }
            }
            // Each call ends after one outcome: request errors are not retried, only unready
            // replies are.
            return
        }
    }
}
