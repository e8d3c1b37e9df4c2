// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package s0;

import android.util.Size;

/** Size helpers. */
public final class b_2 {
    private b_2() {
    }

    /** The pixel count of size; a missing size counts as 0, so no size fits under it. */
    public static int a(Size size) {
        return size == null ? 0 : size.getWidth() * size.getHeight();
    }
}
