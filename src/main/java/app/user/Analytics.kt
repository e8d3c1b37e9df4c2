/*
 * Reports user actions and shown screens to Firebase Analytics through one shared object. Each
 * call packs its enum arguments into a Bundle as lower-cased names and logs it under the event's
 * lower-cased name, or under "screen_view" for screens. The three enums only supply these names,
 * and their order plays no part.
 */
package app.user

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics

/** Events that the screens report; the name is the event's name in lower case. */
enum class AnalyticsClickEvent {
    CHECKOUT,
    CLICK_CINEMAS_MAP_ANNOTATION,
    CLICK_EMAIL_LOGIN,
    CLICK_FACEBOOK_LOGIN,
    CLICK_HOME_SEARCH,
    CLICK_LOGOUT,
    CLICK_MOVIE_BILLBOARD,
    CLICK_MOVIE_EXCLUSIVE,
    CLICK_MOVIE_FEATURED,
    CLICK_MOVIE_NEARBY,
    CLICK_MOVIE_POPULAR,
    CLICK_MOVIE_PRESALE,
    CLICK_MOVIE_RELEASE,
    CLICK_MOVIE_SELECT_DAY,
    CLICK_MOVIE_UPCOMING,
    REGISTRATION_ABANDONED,
    REGISTRATION_COMPLETED,
    SPECIAL_GUEST_IE_LINK,
    SPECIAL_GUEST_IE_UNLINK,
}

/**
 * Goes into the "action" parameter in lower case, so TIME_SELECT_SEATS is sent as
 * "time_select_seats".
 */
enum class AnalyticsAction {
    ACTION,
    COMPLETE_SUCCESS,
    DISMISSED,
    SECTION,
    TIME_CONFIRMATION,
    TIME_PAYMENT_SUGGESTION,
    TIME_SELECT_SEATS,
    TIME_SELECT_TICKETS,
}

/**
 * Serves both as the "status" parameter of logEvent and as the screen name of sendScreenView.
 */
enum class EventStatus {
    CINEMAS_MAP_ANNOTATION,
    COMPLETED,
    FILTER_CINEMAS,
    FILTER_MOVIE,
    HOME_SEARCH,
    IE_LINK_SUCCESS,
    IE_UNLINK_SUCCESS,
    LOGIN_FACEBOOK,
    LOGIN_NORMAL,
    LOGOUT,
    MOVIE_BILLBOARD,
    MOVIE_EXCLUSIVE,
    MOVIE_NEARBY,
    MOVIE_PRESALE,
    MOVIE_SELECT_DAY,
    MOVIE_UPCOMING,
    UNCOMPLETED,
}

object Analytics {
    /** Set when the app starts; while it is null, events are dropped. */
    @JvmStatic
    var firebaseAnalytics: FirebaseAnalytics? = null

    @JvmStatic
    fun logEvent(
        event: AnalyticsClickEvent,
        action: AnalyticsAction,
        label: String? = null,
        status: EventStatus? = null,
        time: Number? = null,
    ) {
        val params = Bundle().apply {
            putString("action", action.name.lowercase())
            // Optional arguments left null add no key at all, rather than an empty value.
            label?.let { putString("label", it) }
            status?.let { putString("status", it.name.lowercase()) }
            // Any Number is cut to a whole number, so 2.9 is sent as 2.
            time?.let { putLong("time", it.toLong()) }
        }
        firebaseAnalytics?.logEvent(event.name.lowercase(), params)
    }

    /** Reports that a screen was shown; [screen] names it in lower case. */
    @JvmStatic
    fun sendScreenView(screen: EventStatus) {
        val params = Bundle().apply { putString("screen_name", screen.name.lowercase()) }
        firebaseAnalytics?.logEvent("screen_view", params)
    }
}
