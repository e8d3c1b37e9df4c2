// Stand-in for CameraX's observable of a camera's availability (camera-core's LiveDataObservable; not
// served on Maven Central), under the name app.camera2.CallbackAdapter uses: it holds the latest
// availability and the executor its fetches run on.
package app.checkout

import java.util.concurrent.Executor

class CameraAvailabilityMonitor(val executor: Executor) {
    @Volatile
    var value: Any? = null
}
