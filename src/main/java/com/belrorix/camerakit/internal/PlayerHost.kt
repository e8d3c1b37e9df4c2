// Stands for the SDK's holder of the current media player, released with its host.
package com.belrorix.camerakit.internal

class PlayerHost {
    @JvmField
    var playerController: PlaybackPlayer? = null
}
