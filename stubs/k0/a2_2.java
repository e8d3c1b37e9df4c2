// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package k0;

import android.util.Size;

/** The size bucket of a stream; b is the fixed size of the buckets named after a resolution. */
public enum a2_2 {
    VGA(new Size(640, 480)),
    S720P_16_9(new Size(1280, 720)),
    PREVIEW(null),
    S1440P_4_3(new Size(1920, 1440)),
    RECORD(null),
    MAXIMUM(null),
    ULTRA_MAXIMUM(null),
    NOT_SUPPORT(null);

    public final Size b;

    a2_2(Size size) {
        b = size;
    }
}
