/*
 * Defines the view capabilities that screen views extend, such as lifecycle access, messages,
 * analytics, showtimes and service errors, plus an empty generic presenter type.
 */
package com.cytatro.cytatro.contracts.base

import androidx.lifecycle.LifecycleOwner

import com.teldarex.trinum.trinumdal.service.TrinumError

import app.user.Analytics as AnalyticsTracker

import com.teldarex.trinum.trinumdal.models.MovieShowtimeModel as Showtime

interface BaseContract {

    interface View {
        fun getLifecycleOwner(): LifecycleOwner?
        fun showLoading()
        fun hideKeyboard()
        fun showMessage(message: String?)
        fun getAnalyticsTracker(): AnalyticsTracker
        fun showToast(text:CharSequence)
        fun showErrorMessage(message: String?)
        fun showShowtime(showtime: Showtime?,enabled:Boolean)
        fun showSnackbar(message: String?)
        fun showTrinumError(trinumError: TrinumError?)
    }

    /**
     * The in modifier makes View contravariant, so a Presenter of a supertype view can be used
     * where one for a subtype view is expected.
     */
    interface Presenter<in View> {
    }

}
