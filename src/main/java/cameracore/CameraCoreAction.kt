// Stands for the camera store's deinit resolver: kind 25 keeps the completer that finishes the store's
// deinit future once every releasing camera is gone.
package cameracore

import camerastore.CameraStore
import completer.Completer
import futures.FutureResolver

class CameraCoreAction(private val store: CameraStore, private val kind: Int) : FutureResolver {
    override fun attach(completer: Completer): String {
        synchronized(store.lock) {
            store.deinitCompleter = completer
        }
        return "CameraRepository-deinit"
    }
}
