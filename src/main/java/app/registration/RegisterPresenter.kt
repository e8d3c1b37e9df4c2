/*
 * Drives the user registration screen by reading and writing the fragment's registrationData. It
 * opens the birthday picker, shows terms and benefits, and builds the PostRegisterInputModel.
 * UserManagerListener sets transactionId once a payment intent exists, and
 * checkRegisterPaymentStatus then asks UserManager for the payment state. Its callbacks end in
 * completeRegistration or in an error. pendingTask and handler are a pair that cancelPendingTask
 * removes and clears together.
 */
package app.registration

import android.app.DatePickerDialog
import android.os.Handler
import android.text.SpannableString
import android.text.SpannedString
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.ScreenPresenter
import app.cinema.model.AccountItem
import app.cinema.model.TermsAndConditionsViewModel
import app.loop.DatePickerListener
import app.payment4.DispatchThunk
import app.presenter.DispatchRunnable
import app.register.UrlOrErrorCallback
import app.register.UserRegistrationFragment
import app.session.SessionStore
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.user.RegisterPaymentListener
import app.text.SpannableUtils
import com.cytatro.R
import com.cytatro.cytatro.views.activities.MainActivity
import com.teldarex.trinum.trinumdal.input.PostRegisterInputModel
import le.DeviceUtils
import com.teldarex.trinum.trinumdal.managers.UserManager
import com.teldarex.trinum.trinumdal.models.SettingsModel
import org.joda.time.DateTime

class RegisterPresenter(arg: Any?, type: Int) : ScreenPresenter<Any>(arg, type) {

    /**
     * Removed from handler by cancelPendingTask, which clears both fields together.
     */
    @JvmField
    var pendingTask: DispatchRunnable? = null
    @JvmField
    var handler: Handler? = null
    /**
     * Set from the payment intent response in UserManagerListener; checkRegisterPaymentStatus
     * stops early while it is null.
     */
    @JvmField
    var transactionId: String? = null

    fun showBirthdayPicker() {
        // The same date gives the first selection and the latest one allowed.
        val today = DateTime().withTimeAtStartOfDay()
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            val datePickerDialog = DatePickerDialog(
                fragment.requireContext(),
                DatePickerListener(fragment, 1),
                today.year,
                today.monthOfYear - 1,
                today.dayOfMonth
            )
            datePickerDialog.setTitle(R.string.birthday)
            // Start-of-day millis allow today as the last selectable day.
            datePickerDialog.datePicker.maxDate = today.millis
            datePickerDialog.show()
        }
    }

    fun setLoopCard(cardNumber: String?) {
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            var longVal = fragment.registrationData

            // buildRegisterInput later sends seatMap as loyaltyCardNumber and selectedCinemaId as
            // signUpOption.
            longVal.seatMap = cardNumber
            longVal.selectedCinemaId = "already_member"
            var loyaltyCardNumber = longVal.seatMap
            // A null card shows the hint string instead of empty text.
            fragment.view?.findViewById<AppCompatTextView>(R.id.input_register_loop_card)?.setText(if (loyaltyCardNumber == null) fragment.getString(R.string.register_user_loop_card_hint) else loyaltyCardNumber)
        }
    }

    fun applyAddress(param: String?, showFormat: Boolean) {
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            var longVal = fragment.registrationData

            // Null resets the stored selection, so the benefit view is shown empty.
            if (param == null) {
                longVal.theaterId = null
                longVal.setShowtimeGroups(null)
                longVal.selectedFormatId = null

                fragment.showBenefit(null, null)
            } else {
                // With showFormat the pair is (selectedFormat, selectedCinema); without it the
                // pair is (selectedCinema, null).
                var pairCenter = if (showFormat) Pair(longVal.selectedFormat, longVal.selectedCinema) else Pair(longVal.selectedCinema, null)
                fragment.showBenefit(pairCenter.first, pairCenter.second)
            }
        }
    }

    fun showSignUpTerms(settings: SettingsModel?) {
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            var viewTextsModel = settings?.viewTexts?.signUpTerms
            var viewModel = TermsAndConditionsViewModel.from(viewTextsModel)

            // With no terms text the view is left unchanged, but loading is still hidden below.
            viewModel.text?.let {
                val textView = fragment.requireView().findViewById<AppCompatTextView>(R.id.text_register_user_terms)
                val text = SpannableString(it)
                val hyperLinks = viewModel.hyperLinks
                SpannableUtils.applyLinks(text, hyperLinks, UrlOrErrorCallback(fragment, 1))
                textView.setText(SpannedString.valueOf(text))
            }
            fragment.hideLoading()
        }
    }

    /**
     * Copies registrationData into the request model under the parameter names shown below. It
     * returns null when the fragment is absent. stripePaymentMethodId is always null here.
     */
    fun buildRegisterInput(): PostRegisterInputModel? {
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            var longVal = fragment.registrationData

            var movieTitle = longVal.movieTitle
            var movieDate = longVal.movieDate
            var language = longVal.language
            var sessionId = longVal.sessionId
            var screenType = longVal.screenType
            var theaterIdVal = longVal.theaterId
            var selectedDate = longVal.selectedDate
            var rating = longVal.rating
            var day = longVal.selectedDay?.asString()
            var signUpOptionPrice = longVal.priceLabel
            var signUpOption = longVal.selectedCinemaId
            var termsCheck = longVal.isLoading
            // A missing card number is sent as an empty string, not null.
            var loyaltyCardNumber = longVal.seatMap ?: ""
            val fragment1 = b as UserRegistrationFragment?
            var fingerPrint = if (fragment1 != null) DeviceUtils.deviceId(fragment1.getBaseActivity()) else null
            // toLong truncates, so a price of 149.99 is sent as "149", and a missing cinema or
            // price is sent as "0".
            var signUpOptionPriceVal = longVal.selectedCinema?.price ?: 0.0

            return PostRegisterInputModel(
                firstName = movieTitle,
                mLastName = movieDate,
                fLastName = language,
                email = sessionId,
                password = screenType,
                cinemaId = theaterIdVal,
                birthDate = selectedDate,
                phone = rating,
                gender = day,
                token = signUpOptionPrice,
                signUpOption = signUpOption,
                loyaltyCardNumber = loyaltyCardNumber,
                termsCheck = termsCheck,
                stripePaymentMethodId = null,
                fingerPrint = fingerPrint,
                signUpOptionPrice = signUpOptionPriceVal.toLong().toString()
            )
        }
        return null
    }

    /**
     * Without a transactionId there is nothing to check, so it tears down the pending task and
     * hides loading. Otherwise the result returns through PresenterCallback type 2 on success and
     * type 3 on error.
     */
    fun checkRegisterPaymentStatus() {
        val status = transactionId
        if (status == null) {
            cancelPendingTask()
            (b as UserRegistrationFragment?)?.hideLoading()
            return
        }
        val successCallback = PresenterCallback(this@RegisterPresenter, 2)
        val errorCallback = PresenterCallback(this@RegisterPresenter, 3)
        val listener = RegisterPaymentListener(
            DispatchThunk(this@RegisterPresenter, 12),
            successCallback,
            errorCallback
        )
        UserManager.instance.postRegisterStripePaymentStatus(status, listener)
    }

    /**
     * Logs completion and saves the account, then gives it to the view model that fits the host.
     * That is formViewModel under MainActivity and checkoutViewModel's stepLive elsewhere.
     * Navigation runs last, after loading is hidden.
     */
    fun completeRegistration(account: AccountItem?) {
        Analytics.logEvent(AnalyticsClickEvent.REGISTRATION_COMPLETED, AnalyticsAction.ACTION,
            status = EventStatus.COMPLETED)
        val fragment = b as UserRegistrationFragment?
        if (fragment != null) {
            SessionStore.saveAccount(fragment.getBaseActivity(), account)
            if (fragment.activity is MainActivity) {
                fragment.formViewModel.account.value = account
            } else {
                fragment.checkoutViewModel.stepLive.value = account
            }
            fragment.hideLoading()
            fragment.navigateToSelectedSection()
        }
    }

    /**
     * The callback is removed only when a task exists. Both references are cleared regardless, so
     * a repeated call just sets them to null again.
     */
    fun cancelPendingTask() {
        val dispatch = this.pendingTask
        if (dispatch != null) {
            val instance = this.handler
            instance?.removeCallbacks(dispatch)
        }
        this.pendingTask = null
        this.handler = null
    }

}
