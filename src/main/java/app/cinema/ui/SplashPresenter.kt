package app.cinema.ui

import android.app.TaskStackBuilder
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.ScreenPresenter
import app.models.Navigator
import app.user.PreferencesStore
import com.cytatro.cytatro.views.activities.SplashActivity
import com.teldarex.trinum.trinumdal.managers.SettingsManager
import io.sentry.config.a_2
import s9.SplashPresenterContract
import s9.SplashView

/**
 * Asks the API for the splash; SplashCallback shows it and schedules routeFromIntent, which
 * leaves the splash for the billboard when a cinema is stored, else for the cinema selector.
 */
class SplashPresenter(activity: SplashActivity) : ScreenPresenter<SplashView>(activity, 3), SplashPresenterContract {

    val mainHandler = Handler(Looper.getMainLooper())

    val view: SplashView?
        get() = b

    override fun start() {
        SettingsManager.getSplash(SplashCallback(this))
    }

    /**
     * An app link in the launch intent opens its screen over the billboard; routing runs once, as
     * pending posts are dropped first.
     */
    fun routeFromIntent() {
        mainHandler.removeCallbacksAndMessages(null)
        val activity = b as SplashActivity? ?: return
        val cinemaId = PreferencesStore.preferences?.getString("PREF_CINEMA_ID", "") ?: ""
        val link = activity.intent?.dataString
        when {
            cinemaId.isBlank() -> Navigator.openSelectCinema(activity)
            link != null && a_2.p(link) ->
                TaskStackBuilder.create(activity).addNextIntentWithParentStack(a_2.t(activity, link)).startActivities()
            else -> Navigator.startBillboardHome(activity, clearTop = true)
        }
        activity.finish()
    }
}
