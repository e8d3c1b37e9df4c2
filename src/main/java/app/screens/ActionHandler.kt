/*
 * Runs one of three click reactions, chosen by the kind fixed at construction, on an untyped
 * clicked item. Kind 0 treats the item as a movie view model, logs a featured-movie click and
 * opens that movie. Kind 1 treats it as a link string: app-scheme links go through an intent, and
 * anything else opens as a URL. Any other kind starts the trailer player, or shows a toast when
 * the trailer URL is blank. Kinds 0 and 1 reach the screen through the owner's popup coordinator
 * and do nothing when it or its screen is null.
 */
package app.screens

import android.content.Intent
import android.net.Uri
import android.widget.Toast
import app.models.Navigator
import app.cinema.model.MovieViewModel
import app.dispatch4.StringUtils
import app.dispatch4.StringPrefixChecks
import app.user.Analytics
import app.user.AnalyticsAction
import app.user.AnalyticsClickEvent
import app.user.EventStatus
import app.ui.views.BaseActivity
import app.utils.LiveDataUtils
import com.cytatro.R
import com.cytatro.cytatro.views.activities.TrailerPlayerActivity

class ActionHandler(
    private val owner: BillboardFragment,
    private val kind: Int,
) : Function1<Any?, Unit> {
    override fun invoke(p0: Any?) {
        when (kind) {
            0 -> {
                val movieViewModel = p0 as MovieViewModel
                // These early returns come before the analytics call, so no click is logged when
                // the coordinator or its screen is missing.
                val popupCoordinator = owner.popupCoordinator ?: return
                val screen = popupCoordinator.b as BillboardFragment? ?: return
                Analytics.logEvent(AnalyticsClickEvent.CLICK_MOVIE_FEATURED, AnalyticsAction.SECTION, status = EventStatus.MOVIE_BILLBOARD)
                // Both casts throw if the host is not a BaseActivity or the id is not a String.
                Navigator.openMovie(screen.host as BaseActivity, movieViewModel.id as String)
            }

            1 -> {
                val name = p0 as String?
                val popupCoordinator = owner.popupCoordinator
                if (popupCoordinator != null && name != null) {
                    if (StringPrefixChecks.hasPrefix(name, "cytatro://com.cytatro/")) {
                        // A parse exception is caught here, so an unparseable app link falls
                        // through to the plain URL path below.
                        val navigationAction = runCatching { Uri.parse(name) }
                        if (navigationAction.isSuccess) {
                            val screen = popupCoordinator.b as BillboardFragment?
                            if (screen != null && io.sentry.config.a_2.p(name)) {
                                val context = screen.requireContext()
                                screen.startActivity(io.sentry.config.a_2.t(context, name))
                            }
                            // After a successful parse this returns even when no intent was
                            // started, so the link is never also opened as a plain URL.
                            return
                        }
                    }
                    // Reached for names without the app prefix and for app links that failed to
                    // parse.
                    val screen = popupCoordinator.b as BillboardFragment?
                    if (screen != null) {
                        // The context is null while the fragment is detached, and then the URL is
                        // silently skipped.
                        val context2 = screen.context
                        if (context2 != null) {
                            LiveDataUtils.openUrl(context2, name)
                        }
                    }
                }
            }

            else -> {
                // A null argument does nothing, while an empty or whitespace-only URL shows the
                // no-trailer toast instead.
                val name2 = p0 as String?
                if (name2 != null) {
                    val context3 = owner.requireContext()
                    if (StringUtils.isBlank(name2)) {
                        Toast.makeText(context3, R.string.no_trailer, Toast.LENGTH_SHORT).show()
                    } else {
                        val intent = Intent(context3, TrailerPlayerActivity::class.java)
                        // The trailer URL travels to the player activity under this extra key.
                        intent.putExtra("movie_url_trailer", name2)
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        context3.startActivity(intent)
                    }
                }
            }
        }
    }
}
