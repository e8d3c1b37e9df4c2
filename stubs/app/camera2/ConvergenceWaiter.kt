// Stand-in for CameraX's 3A convergence waiter (camera-camera2's capture pipeline; not served on Maven
// Central), under the name app.camera2.CallbackAdapter uses: it holds the completer of the
// "waitFor3AResult" future, which the capture result that shows 3A converged completes.
package app.camera2

import completer.Completer

class ConvergenceWaiter {
    @Volatile
    var completer: Completer? = null
}
