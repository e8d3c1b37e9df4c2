// Stand-in for the YouTube player library's view (android-youtube-player is not served to this build;
// a video player is a renderer and an outside service, and is not rebuilt): it takes the player's place
// in the layout as a plain black area that shows nothing playable. No player ever becomes ready, so
// the listener handed to initialize never gets a ready callback.
package com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.lifecycle.DefaultLifecycleObserver
import options.PlayerOptions
import youtube.YouTubeListener

class YouTubePlayerView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    FrameLayout(context, attrs), DefaultLifecycleObserver {

    init {
        setBackgroundColor(Color.BLACK)
    }

    fun initialize(listener: YouTubeListener, options: PlayerOptions) {
    }

    fun release() {
    }
}
