// Stand-in for a minified class of the CameraX camera2 layer (not on the class path), under the name
// the app's code names: the quirks of the device itself. The stand-in device has none, as the quirk
// stand-ins list no affected models.
package a0;

import f9.c_2;
import java.util.Collections;

/** The device's quirks. */
public final class d_2 {
    public static final c_2 a = new c_2(Collections.emptyList());

    private d_2() {
    }
}
