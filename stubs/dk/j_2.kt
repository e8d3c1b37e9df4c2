// Stand-in for the minified name of zxing-android-embedded's capture manager (the served 4.3.0 keeps
// these fields private): the scanning activity (a), whether the scanned image's path is returned
// (d), and a(), which closes the camera and finishes the activity through the served manager.
package dk

import com.journeyapps.barcodescanner.CaptureActivity
import com.journeyapps.barcodescanner.CaptureManager
import com.journeyapps.barcodescanner.DecoratedBarcodeView

class j_2(activity: CaptureActivity, barcodeView: DecoratedBarcodeView) : CaptureManager(activity, barcodeView) {
    @JvmField
    val a: CaptureActivity = activity

    @JvmField
    var d: Boolean = false

    fun a() {
        closeAndFinish()
    }
}
