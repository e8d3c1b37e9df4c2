/*
 * Maps text keys to app enums and starts the app's screens with preset intents. The parse helpers
 * return null for any key they do not know. Each navigation method builds an intent, adds extras
 * and NEW_TASK plus any optional flags, then starts it from the given context or activity. The
 * movie screens share one movie id extra key and also pass a slide-in animation type.
 */
package app.models

import android.content.Context
import android.content.Intent
import app.dispatch4.StringUtils
import app.ui.util.TransitionType as AnimationType
import app.ui.views.BaseActivity
import app.ui.views.NavigationTarget
import com.cytatro.cytatro.views.activities.BillboardByZoneActivity
import com.cytatro.cytatro.views.activities.MainActivity
import com.cytatro.cytatro.views.activities.MovieActivity
import com.cytatro.cytatro.views.activities.MovieUpcomingActivity
import com.cytatro.cytatro.views.activities.SelectCinemaActivity
import enums.SelectorType

object Navigator {
    /**
     * Matches labels ignoring case and returns the first theme in declaration order; returns null
     * when no label matches.
     */
    fun findByLabel(label: String?): AppTheme? {
        return AppTheme.entries.firstOrNull { theme ->
            theme.label.equals(label, ignoreCase = true)
        }
    }

    /**
     * Matching is exact and case-sensitive, so "Platinum" gives null.
     */
    fun parseCategory(key: String): AppTheme? {
        return when (key) {
            "platinum" -> AppTheme.PLATINUM
            "market" -> AppTheme.MARKET
            "traditional" -> AppTheme.TRADITIONAL
            else -> null
        }
    }

    /**
     * A null mode falls to the else branch and gives null; "ie" maps to POINTS.
     */
    fun parsePurchaseMode(mode: String?): PaymentMethod? {
        return when (mode) {
            "ie" -> PaymentMethod.POINTS
            "passes" -> PaymentMethod.PASSES
            "cash" -> PaymentMethod.CASH
            else -> null
        }
    }

    /**
     * JvmOverloads gives Java callers overloads that leave out the trailing defaults.
     */
    @JvmOverloads
    fun startBillboardByZone(context: Context, preselectedMovieKey: String? = null, clearTop: Boolean = false) {
        val intent = Intent(context, BillboardByZoneActivity::class.java)
        // The extra is added only for a key that is not blank, so the screen gets no preselection
        // for "" or null.
        if (preselectedMovieKey != null && !StringUtils.isBlank(preselectedMovieKey)) {
            intent.putExtra("preselectedMovieKey", preselectedMovieKey)
        }
        // NEW_TASK lets a non-activity context such as an application context start the activity.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        context.startActivity(intent)
    }

    @JvmOverloads
    fun startBillboardHome(context: Context, clearTop: Boolean = false, clearTask: Boolean = false, movieId: String? = null) {
        val intent = MainActivity.newIntent(context, NavigationTarget.BILLBOARD, movieId, false)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // CLEAR_TASK only takes effect together with NEW_TASK, which is always set above.
        if (clearTask) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
    }

    @JvmStatic
    fun openMovie(activity: BaseActivity, movieId: String) {
        val intent = Intent(activity, MovieActivity::class.java)
        intent.putExtra("com.cytatro.cytatro.MOVIE_ID", movieId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // The animation type goes under the key the activity supplies, so the opened screen reads
        // it back.
        intent.putExtra(activity.animTypeKey, AnimationType.LEFT_TO_RIGHT)
        activity.startActivity(intent)
    }

    fun openUpcomingMovie(activity: BaseActivity, movieId: String) {
        val insider = com.useinsider.insider.i_2.c
        // Exceptions from this block are caught and passed to h, so the intent below is still
        // built unless h itself throws.
        try {
            if (insider.j()) {
                val core = insider.a
                try {
                    core.o(ag.e_2(9))
                } catch (e: Exception) {
                    core.h(e)
                }
            }
        } catch (e: Exception) {
            insider.a.h(e)
        }
        val intent = Intent(activity, MovieUpcomingActivity::class.java)
        intent.putExtra("com.cytatro.cytatro.MOVIE_ID", movieId)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra(activity.animTypeKey, AnimationType.LEFT_TO_RIGHT)
        activity.startActivity(intent)
    }

    @JvmStatic
    @JvmOverloads
    fun openSelectCinema(context: Context, type: SelectorType = SelectorType.CINEMA) {
        // Defaults to CINEMA when the caller gives no type.
        val intent = Intent(context, SelectCinemaActivity::class.java)
        // Passes the enum constant's name, so renaming a SelectorType constant changes this
        // extra's value.
        intent.putExtra("com.cytatro.cytatro.SELECT_CINEMA_TYPE", type.name)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }
}
