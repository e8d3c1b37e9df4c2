/*
 * For user registration, the presenter reads state from the view and sets validity per field,
 * toggles phone and password visibility, shows prefill data, errors and the birthdate, enables
 * submit and closes the form.
 */
package com.cytatro.cytatro.contracts.registry

import c9.RegistryScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import n8.PaymentMethod
import n8.RegistrationFieldError
import org.joda.time.DateTime

interface UserRegistrationFormContract {

    interface View : BaseContract.View{
        fun getState(): RegistryScreenState?
        fun setNameValid(isValid: Boolean)
        fun setEmailValid(isValid: Boolean)
        /**
         * Visibility and validity are separate calls, so a hidden field can still hold a validity
         * flag.
         */
        fun setPhoneVisible(isVisible: Boolean)
        fun setPhoneValid(isValid: Boolean)
        fun setPasswordVisible(isVisible: Boolean)
        fun setPasswordValid(isValid: Boolean)
        fun setGenderValid(isValid: Boolean)
        fun setBirthdateValid(isValid: Boolean)
        fun showRegistrationData(id: Long, name: String, lastName: String, email: String)
        fun showNameError(message: String)
        fun showEmailError(message: String)
        fun showBirthdate(birthDate: DateTime)
        fun setTermsAccepted(isAccepted: Boolean)
        /**
         * Reports the name and surname errors together in one call.
         */
        fun showFieldErrors(
        nombreError: RegistrationFieldError,
        apellidosError: RegistrationFieldError
        )
        fun showPhoneError(message: String)
        fun setSubmitEnabled(isEnabled: Boolean)
        fun close()
        /**
         * Gets the PaymentMethod tied to the failed registration so the view can word its error.
         */
        fun showRegistrationError(paymentMethod: PaymentMethod)

    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
