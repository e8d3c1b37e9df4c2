// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names: the device check behind ImageCaptureFailedWhenVideoCaptureIsBoundQuirk. The
// stand-in device lists no affected models, as the quirk stand-ins do.
package a0;

/** Device checks. */
public final class b_2 {
    private b_2() {
    }

    /** Whether this device is one of the listed ones (none on the stand-in device). */
    public static boolean b() {
        return false;
    }
}
