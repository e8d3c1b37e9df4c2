// Stands for the SDK media player's collector of playback events, keyed by event flag.
package com.belrorix.camerakit.internal

import android.util.SparseArray

class PlaybackEventCollector {
    @JvmField
    val listeners = SparseArray<PlaybackEvent>()
}
