// Stands for the SDK's media player as its users hold it: listeners are added to it, and it is released.
package com.belrorix.camerakit.internal

interface PlaybackPlayer {
    fun addListener(listener: PlayerListener)

    fun release()
}
