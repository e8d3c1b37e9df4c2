/*
 * Plays a trailer full screen in a YouTubePlayerView. onCreate logs an analytics screen event and
 * hides the status and navigation bars through an SDK-specific insets controller. It then reads
 * the trailer URL extra into movieUrl and initializes the player with youTubePlayerListener and a
 * JSON options object. The player view observes the lifecycle and is released in onDestroy.
 */
package com.cytatro.cytatro.views.activities

import android.os.Build
import android.os.Bundle
import app.ui.views.BaseActivity
import com.cytatro.R
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView
import app.cinema.ui.DispatchWrapper
import app.databinding.FeaturedMovieBinding
import insets.InsetsControllerApi20
import insets.InsetsControllerApi26
import insets.InsetsControllerApi30
import insets.InsetsControllerApi35
import options.PlayerOptions
import org.json.JSONObject
import player.PlayerOptionsBuilder
import app.user.Analytics
import youtube.YouTubeListener

class TrailerPlayerActivity : BaseActivity() {
    val youTubePlayerListener = YouTubeListener(this, 2)
    var movieUrl: String? = null

    /**
     * Looks the view up by id on every access, so it finds nothing before setContentView.
     */
    private val youtubePlayerView
        get() = findViewById<YouTubePlayerView>(R.id.youtubeplayer_trailer)

    public override fun getBinding(): FeaturedMovieBinding? {
        return null
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val params = Bundle()
        params.putString("SCREEN", "TRAILER")
        Analytics.firebaseAnalytics?.logEvent("screen_view_trailer", params)

        // Hide the status bar (1)
        val statusBarsKeyboard = DispatchWrapper(window.decorView)
        val statusBarsSdk = Build.VERSION.SDK_INT
        // Checks the newest SDK level first. For example, API 31 gets InsetsControllerApi30 and
        // API 27 gets InsetsControllerApi26.
        val statusBarsController = if (statusBarsSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(window, statusBarsKeyboard)
        } else if (statusBarsSdk >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window, statusBarsKeyboard)
        } else if (statusBarsSdk >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(window, statusBarsKeyboard)
        } else {
            InsetsControllerApi20(window, statusBarsKeyboard)
        }
        statusBarsController.hide(1)

        // Hide the navigation bar (2)
        val navigationBarsKeyboard = DispatchWrapper(window.decorView)
        val navigationBarsSdk = Build.VERSION.SDK_INT
        val navigationBarsController = if (navigationBarsSdk >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            InsetsControllerApi35(window, navigationBarsKeyboard)
        } else if (navigationBarsSdk >= Build.VERSION_CODES.R) {
            InsetsControllerApi30(window, navigationBarsKeyboard)
        } else if (navigationBarsSdk >= Build.VERSION_CODES.O) {
            InsetsControllerApi26(window, navigationBarsKeyboard)
        } else {
            InsetsControllerApi20(window, navigationBarsKeyboard)
        }
        navigationBarsController.hide(2)

        setContentView(R.layout.activity_trailer_view)
        // The !! throws NullPointerException when the intent has no extras. A missing key only
        // leaves movieUrl null.
        movieUrl = intent.extras!!.getString("movie_url_trailer")

        youtubePlayerView?.let { view ->
            val builder = PlayerOptionsBuilder(this)
            // Each player parameter is added as an int keyed by name and passed on through the
            // builder's JSON.
            builder.addInt(1, "autoplay")
            builder.addInt(0, "rel")
            builder.addInt(1, "controls")
            builder.addInt(0, "fs")
            builder.addInt(3, "iv_load_policy")
            view.initialize(youTubePlayerListener, PlayerOptions(builder.json as JSONObject, 25))
        }

        // Runs after setContentView so the lookup finds the view, which then receives this
        // activity's lifecycle events.
        lifecycle.addObserver(youtubePlayerView)

    }

    override fun onDestroy() {
        super.onDestroy()
        // The ?. skips release when no player view is found.
        youtubePlayerView?.release()
    }

}
