// Stands for the SDK media player's record of one playback event: when it happened, by the clock and in the stream.
package com.belrorix.camerakit.internal

class PlaybackEvent(@JvmField val realtimeMs: Long, @JvmField val positionMs: Long)
