/*
 * Builds and sends the checkout request for the payment screen once the presenter is created. The
 * init block finds the activity's CheckoutViewModel and then calls submitCheckout, either at once
 * or after an asynchronous task completes. submitCheckout reads the current values of the view
 * model's LiveData, plus loadingState, and packs them into one CompleteTransactionInputModel.
 * CheckoutCallback then handles the smart URL or error that CheckoutManager returns, reaching the
 * fragment through owner.b.
 */
package checkout

import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import app.stripe.PaymentCompleteFragment
import ch.g_2
import com.teldarex.trinum.trinumdal.input.CinemaInputModel
import com.teldarex.trinum.trinumdal.input.CompleteTransactionInputModel
import com.teldarex.trinum.trinumdal.managers.CheckoutManager
import app.cinema.model.MovieShowtimeViewModel
import app.cinema.model.PaymentSuggestionViewModel
import app.cinema.model.TransactionViewModel
import ki.c_2
import ki.d_2
import le.DeviceUtils
import app.viewmodel2.CheckoutViewModel

class CheckoutSubmitter(fragment: PaymentCompleteFragment): ScreenPresenter<PaymentCompleteFragment>(fragment, 3) {

    @JvmField
    val viewModel: CheckoutViewModel
    @JvmField
    val loadingState: MutableLiveData<Any?> = MutableLiveData()

    companion object {
        @JvmStatic
        fun submitCheckout(owner: CheckoutSubmitter) {
            // Get Values
            val viewModel = owner.viewModel
            val cinemaNumber = viewModel.cinemaId
            val paymentSuggestion = viewModel.paymentLive
            val cinemaIdentifier = viewModel.cinemaName
            val transaction = viewModel.showDetailsLive.value as TransactionViewModel?
            val sessionSelected = viewModel.sessionLive.value as MovieShowtimeViewModel?

            val cinemaInput = CinemaInputModel(cinemaNumber, cinemaIdentifier)

            val transactionId = transaction?.id

            //Session Object
            val sessionModel = sessionSelected?.toShowtimeInput()

            val transactionInput = viewModel.buildTransactionInput()
            val seats = transactionInput.seats
            // Null when there is no payment suggestion, so the payload then carries no candy bar
            // list.
            val candybarItems = (paymentSuggestion.value as PaymentSuggestionViewModel?)?.candyBarItems?.map {
                it.toInputModel()
            }
            val paymentSuggestionInputModel = (paymentSuggestion.value as PaymentSuggestionViewModel?)?.toInputModel()
            val promoCode = viewModel.promoLive.value as String?
            val paymentProvider = owner.loadingState.value as String?
            val deviceInfo = owner.b?.let { DeviceUtils.deviceId(it.getBaseActivity()) }
            // Takes the coupon of the first selected item whose maxReached flag is set. It is null
            // when no selected item has that flag.
            val couponCode = viewModel.getSelectedItems().firstOrNull { it.maxReached }?.coupon

            // Payment Information
            val mainPayload = CompleteTransactionInputModel(
                cinema = cinemaInput,
                couponCode = couponCode,
                transactionId = transactionId,
                showtime = sessionModel,
                seats = seats,
                paymentSelected = paymentSuggestionInputModel,
                selectedNIP = promoCode,
                stripePaymentMethodId = paymentProvider,
                fingerPrint = deviceInfo,
                candyBar = candybarItems
            )

            // Loading stays visible until CheckoutCallback hides it on an error or an invalid URL.
            owner.b?.showLoading(null)

            // A new CheckoutCallback holding this presenter receives the smart URL or the error.
            CheckoutManager.instance.getSmartUrl(mainPayload, CheckoutCallback(owner))
        }
    }

    init {
        val activity = fragment.getBaseActivity()
        // Scoped to the activity's ViewModelStore, so every fragment of that activity shares the
        // same CheckoutViewModel.
        val provider = ViewModelProvider(activity.viewModelStore, activity.defaultViewModelProviderFactory, activity.defaultViewModelCreationExtras)
        val modelClass = CheckoutViewModel::class
        val className = modelClass.qualifiedName
            ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
        // This key has the same form as the default key that ViewModelProvider.get(Class) builds.
        // It therefore returns the same instance as a plain by-class lookup.
        val viewModel = provider.get("androidx.lifecycle.ViewModelProvider.DefaultKey:" + className, modelClass.java)
        this.viewModel = viewModel

        val candyLive = viewModel.candyLive
        // When candyLive already has a value, submission happens at once. Otherwise it waits for
        // the task, and either a success or a failure leads to submitting.
        if (candyLive.value == null) {
            // Submits once the Firebase lookup has finished, whether it succeeded or not
            val onKeyReceived: (Any?) -> Unit = { CheckoutSubmitter.submitCheckout(this) }
            (g_2.c().b(d_2::class.java) as c_2).d()
                .addOnFailureListener {
                    CheckoutSubmitter.submitCheckout(this)
                }.addOnSuccessListener {
                    onKeyReceived(it)
                }
        } else {
            CheckoutSubmitter.submitCheckout(this)
        }
    }

}
