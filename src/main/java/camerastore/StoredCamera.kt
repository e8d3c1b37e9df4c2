// Stands for a camera held by the camera store: release gives the future of its release.
package camerastore

import com.google.common.util.concurrent.ListenableFuture

interface StoredCamera {
    fun release(): ListenableFuture<*>
}
