/*
 * Click handler for the splash screen that cancels pending handler work and then either jumps to a
 * target from a URL or app link, or hands routing back to the presenter. It reads the stored
 * cinema id and writes a push flag through PreferencesStore.
 */
package app.cytatro.views

import android.app.TaskStackBuilder
import android.net.Uri
import android.view.View
import android.webkit.URLUtil
import com.cytatro.cytatro.views.activities.SplashActivity
import app.user.PreferencesStore
import app.cinema.ui.SplashPresenter
import io.sentry.config.a_2
import app.models.Navigator

/**
 * A click opens the promo when a cinema id is stored; otherwise it routes as the splash's timer
 * would, to the cinema selector.
 */
class SplashClickListener(private val activity: SplashActivity, private val url: String?, private val fallbackUrl: String?) : View.OnClickListener {

    override fun onClick(v: View?) {

        val presenter = activity.presenter as SplashPresenter
        val splashView = presenter.view

        if (splashView != null) {
            // Removes every queued callback and message on mainHandler, so nothing already
            // scheduled also routes after the click.
            presenter.mainHandler.removeCallbacksAndMessages(null)
            var cinemaId = ""
            // A missing preferences object or key leaves cinemaId empty.
            PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "")?.let { id ->
                cinemaId = id
            }
            if (cinemaId.isNotBlank()) {
                // isValidUrl is false for null, so url is non-null inside this block.
                if (URLUtil.isValidUrl(url)) {
                    val editor = PreferencesStore.preferences?.edit()
                    if (editor != null) {
                        editor.putBoolean("FIELDS_FROM_PUSH_PENDING", true)
                        editor.apply()
                    }
                    val splashActivity = splashView as SplashActivity
                    Navigator.startBillboardHome(splashActivity, movieId = url!!)
                    splashActivity.finish()
                    return
                }
                val fallback = fallbackUrl
                // The fallback must be non-blank and start with the app's own link prefix.
                if (fallback != null && fallback.isNotBlank() && fallback.startsWith("moviesapp://app.example/")) {
                    // Only follow the app link when it parses as a URI
                    if (runCatching { Uri.parse(fallback) }.isSuccess) {
                        val splashActivity = splashView as SplashActivity
                        val intent = a_2.t(splashActivity, fallback)
                        // Starts the intent together with its parent stack, so back navigation
                        // leads through the parent activities.
                        TaskStackBuilder.create(splashActivity).addNextIntentWithParentStack(intent).startActivities()
                        splashActivity.finish()
                    }
                }
            } else {
                presenter.routeFromIntent()
            }
        }
    }
}
