// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package k0;

import android.util.Size;

import java.util.Map;

/**
 * The reference sizes of a camera: a the analysis (VGA) size, c the preview size, e the record
 * size, and per image format b the 720p, d the 1440p, f the maximum and i the ultra maximum size.
 */
public final class l_2 {
    public final Size a;
    public final Map<Integer, Size> b;
    public final Size c;
    public final Map<Integer, Size> d;
    public final Size e;
    public final Map<Integer, Size> f;
    public final Map<Integer, Size> i;

    public l_2(Size a, Map<Integer, Size> b, Size c, Map<Integer, Size> d, Size e, Map<Integer, Size> f,
            Map<Integer, Size> i) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.i = i;
    }
}
