/*
 * Stand-in for the barcode scanner library's reaction to a turn of the display (zxing-android-
 * embedded's CameraPreview keeps it private), under the name the code imports: an open camera is
 * closed and opened again, so the preview follows the display's new rotation.
 */
package scanner;

import com.journeyapps.barcodescanner.BarcodeView;

public final class ScannerViews {
    private ScannerViews() {
    }

    public static void update(BarcodeView view) {
        if (view.getCameraInstance() != null && !view.isCameraClosed()) {
            view.pause();
            view.resume();
        }
    }
}
