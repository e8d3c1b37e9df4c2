// Stand-in for a minified class of the camera library (a capture listener whose future is done when its
// capture request is done; the camera pipeline is a device part), under the name the app's code names.
package app.camera;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import completer.Completer;

public final class f_2 extends CameraCaptureSession.CaptureCallback {
    /** Done when the request completes, fails or is aborted. */
    public final k4.k b = new k4.k();

    /** The completer the request monitor's future hands over, when it does; completed with b. */
    public Completer completer;

    public f_2(int kind) {
    }

    @Override
    public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
        done();
    }

    @Override
    public void onCaptureFailed(CameraCaptureSession session, CaptureRequest request, CaptureFailure failure) {
        done();
    }

    @Override
    public void onCaptureSequenceAborted(CameraCaptureSession session, int sequenceId) {
        done();
    }

    private void done() {
        if (completer != null) {
            completer.complete(null);
        }
        b.b.a(null);
    }
}
