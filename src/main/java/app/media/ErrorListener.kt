package app.media

import android.media.MediaPlayer

/**
 * A playback error listener (kind 1: a home card's muted trailer). It holds no view, so its job is
 * to report the error handled: VideoView then shows no error dialog, and the card keeps its poster.
 */
class ErrorListener(val kind: Int) : MediaPlayer.OnErrorListener {
    override fun onError(player: MediaPlayer?, what: Int, extra: Int): Boolean = true
}
