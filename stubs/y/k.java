// Stand-in for a minified class of the camera library (its camera characteristics wrapper; the camera is
// a device part), under the name the app's code names. a() hands on to the platform characteristics.
package y;

import android.hardware.camera2.CameraCharacteristics;

public final class k {
    private final CameraCharacteristics characteristics;

    public k(CameraCharacteristics characteristics) {
        this.characteristics = characteristics;
    }

    /** The value of key, or null. */
    public Object a(CameraCharacteristics.Key<?> key) {
        return characteristics.get(key);
    }
}
