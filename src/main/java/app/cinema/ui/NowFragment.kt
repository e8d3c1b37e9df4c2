/*
 * Drives the now-showing listing. Building it logs a screen_view_now analytics event. fetchNow
 * shows the loading and asks NowManager for items at the saved cinema within the saved time limit,
 * and the result goes to NowCallback with the activity-scoped FilterViewModel. The static
 * openCheckout turns a selected NowItem into a CheckoutActivity launch, and every identifier extra
 * gets a fallback when the item lacks it.
 */
package app.cinema.ui

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.ScreenPresenter
import androidx.lifecycle.ViewModelProvider
import app.contracts.NowView
import app.models.PreferenceKey
import app.events.NowItem
import app.user.Analytics
import app.user.PreferencesStore
import app.viewmodel2.FilterViewModel
import app.ui.views.BaseActivity
import com.cytatro.cytatro.views.activities.CheckoutActivity
import com.cytatro.cytatro.views.activities.NowActivity
import com.teldarex.trinum.trinumdal.managers.NowManager
import java.io.Serializable

/**
 * Screen logic for the "now" listing, built with the hosting NowActivity and passed to ScreenPresenter
 * together with 3.
 */
class NowFragment(activity: NowActivity) : ScreenPresenter<Any>(activity, 3) {

    /**
     * Scoped to the activity rather than this object, so anything getting FilterViewModel from the
     * same activity shares this instance.
     */
    val viewModel: FilterViewModel = ViewModelProvider(activity)[FilterViewModel::class.java]

    companion object {
        @JvmStatic
        fun openCheckout(view: NowView, item: NowItem) {
            // The view is cast to BaseActivity to serve as the Context, so a NowView that is not a
            // BaseActivity throws ClassCastException.
            val context = view as BaseActivity
            val movie = item.movie
            // A missing movie, session or cinema id becomes "-", while a missing cinema name or
            // version id becomes an empty string. With no session, the group lookup below uses an
            // empty id, and a null group also gives an empty version id.
            val movieId = movie?.id ?: "-"
            // The movie version is looked up by the selected session id
            val versionId = (if (movie != null) movie.findSessionGroup(item.session?.id ?: "")?.id else null) ?: ""
            val session = item.session
            val sessionId = session?.id ?: "-"
            val cinema = item.cinema
            val cinemaId = cinema?.id ?: "-"
            val cinemaName = cinema?.name ?: ""
            // With no session the override stays null and goes into the intent as null.
            val loaderOverride = session?.loaderOverride

            val checkoutActivityIntent = Intent(context, CheckoutActivity::class.java)
            checkoutActivityIntent.putExtra("com.cytatro.CheckoutActivity.CANDY_BAR_ONLY_FLAG", false)
            // The cast to a nullable Serializable picks the Serializable overload of putExtra, so
            // the extra is put explicitly as null.
            checkoutActivityIntent.putExtra("com.cytatro.CINEMA_STYLE", null as Serializable?)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.CINEMA_ID", cinemaId)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.CINEMA_NAME", cinemaName)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.MOVIE_ID", movieId)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.MOVIE_SESSION_ID", sessionId)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.MOVIE_VERSION_ID", versionId)
            checkoutActivityIntent.putExtra("com.cytatro.cytatro.SESSION_LOADER_OVERRIDE", loaderOverride)
            checkoutActivityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(checkoutActivityIntent)
        }
    }

    init {
        val bundle = Bundle()
        bundle.putString("SCREEN", "NOW")
        // firebaseAnalytics is nullable, so the event is skipped when it is not set.
        Analytics.firebaseAnalytics?.logEvent("screen_view_now", bundle)
    }

    fun fetchNow(){
        (b as NowView?)?.let { (it as BaseActivity).showLoading(null) }
        // The cinema id falls back to an empty string and the time limit to 30, both when the
        // store is null and when the key is absent.
        NowManager.instance.getNow( PreferencesStore.preferences?.getString(PreferenceKey.PREF_CINEMA_ID.name, "") ?: "",
            PreferencesStore.preferences?.getInt(PreferenceKey.PREF_TIME_LIMIT_NOW.name, 30) ?: 30,
            NowCallback(viewModel, this))
    }
}
