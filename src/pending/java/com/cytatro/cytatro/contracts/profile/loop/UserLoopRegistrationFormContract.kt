/*
 * For loop registration, the presenter reads the form and screen state from the view, then sets
 * per-field validity flags, shows prefilled data, errors, a birthdate and countries, and clears
 * the form.
 */
package com.cytatro.cytatro.contracts.profile.loop

import c9.CandyBarSelection
import c9.LoopScreenState
import com.cytatro.cytatro.contracts.base.BaseContract
import java.util.ArrayList
import org.joda.time.DateTime

interface UserLoopRegistrationFormContract {
    interface View : BaseContract.View{
        /**
         * Nullable like getState below, so the presenter must handle either one being absent.
         */
        fun getFormState(): CandyBarSelection?

        fun getState(): LoopScreenState?

        fun setNameValid(isValid: Boolean)

        fun setEmailValid(isValid: Boolean)

        fun setPasswordValid(isValid: Boolean)

        fun setPhoneValid(isValid: Boolean)

        fun setBirthdateValid(isValid: Boolean)

        fun setGenderValid(isValid: Boolean)

        /**
         * Prefills the form with an existing user's id, names and email.
         */
        fun showRegistrationData(id: Long, name: String, lastName: String, email: String)

        fun showNameError(message: String)

        fun showEmailError(message: String)

        fun showBirthdate(birthDate: DateTime)

        fun setTermsAccepted(isAccepted: Boolean)

        /**
         * Takes an ArrayList of country results to fill the country choice.
         */
        fun showCountries(listCountries : ArrayList<LoopTransaction.Result.Country>)

        fun clearForm()
    }
    interface Presenter : BaseContract.Presenter<View>
}
