/*
 * Declares the special guest screen, whose view shows guests with a title, subtitle and date,
 * toggles a date picker, and provides a non-null filter plus a validity check.
 */
package com.cytatro.cytatro.contracts

import state.SpecialGuestFilter

import com.cytatro.cytatro.contracts.base.BaseContract

import items.GuestInfo

import org.joda.time.DateTime

interface SpecialGuestContract {

    interface View : BaseContract.View {
        fun showGuestsLoading()
        fun hideLoading()
        fun showError()
        fun hideGuests()
        /**
         * Dates are Joda-Time DateTime values, not java.time types.
         */
        fun showDate(date: DateTime)
        fun showSubtitle(subtitle: String?)
        fun showGuest(item: GuestInfo)
        fun showTitle(title: String?)
        fun clearGuests()
        fun showGuestList()
        fun showDatePicker()
        fun hideDatePicker()
        fun getSpecialGuestFilter(): SpecialGuestFilter
        fun isValid():Boolean
    }

    interface Presenter : BaseContract.Presenter<View> {

    }
}
