// Stand-in for a minified class of the camera library (a capture result listener; the camera pipeline is a
// device part and is not rebuilt), under the name the app's code names. It receives capture results.
package app.camera2;

import android.hardware.camera2.TotalCaptureResult;

public final class r1_2 {
    /** The last result handed in, or null. */
    public volatile TotalCaptureResult last;

    /** Takes result; true keeps the listener registered. */
    public boolean a(TotalCaptureResult result) {
        last = result;
        return false;
    }
}
