// Stands for the camera store of the camera runtime: the open cameras by id, those being released, and
// the future of the store's deinit with its completer, all guarded by lock.
package camerastore

import com.google.common.util.concurrent.ListenableFuture
import completer.Completer

class CameraStore {
    @JvmField
    val lock = Any()

    @JvmField
    val cameras = LinkedHashMap<String, StoredCamera>()

    @JvmField
    val releasingCameras = HashSet<StoredCamera>()

    @JvmField
    var deinitFuture: ListenableFuture<*>? = null

    @JvmField
    var deinitCompleter: Completer? = null
}
