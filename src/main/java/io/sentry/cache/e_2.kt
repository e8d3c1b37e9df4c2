// Stands for a minified runnable of the camera store (under the name the code imports): kind 14 ends one
// camera's release, and the last one to end completes the store's deinit future.
package io.sentry.cache

import camerastore.CameraStore
import camerastore.StoredCamera

class e_2(private val kind: Int, private val store: CameraStore, private val camera: StoredCamera) : Runnable {
    override fun run() {
        synchronized(store.lock) {
            store.releasingCameras.remove(camera)
            if (store.releasingCameras.isEmpty()) {
                store.deinitCompleter?.complete(null)
                store.deinitCompleter = null
                store.deinitFuture = null
            }
        }
    }
}
