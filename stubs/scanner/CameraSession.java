/*
 * Stand-in for the camera instance of the barcode scanner library (zxing-android-embedded's
 * CameraInstance keeps this state private), under the name the code imports: the lock that guards
 * the open state, whether the camera is open, and the handler that hears of its failures.
 */
package scanner;

import android.os.Handler;

public final class CameraSession {
    public final Object lock = new Object();
    public boolean isOpen;
    public Handler handler;
}
