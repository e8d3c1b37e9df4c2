// Stand-in for a minified class of the CameraX camera core (not on the class path), under the name
// the app's code names. It holds only the members com.bumptech.glide.c_2 (K) uses.
package k0;

import android.graphics.ImageFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** A stream's configuration: its format kind, size bucket and use. */
public final class d2_2 {
    /** The kind of each image format that is not private. */
    public static final Map<Integer, c2_2> h;
    /** The size buckets that stand for one fixed size, in declaration order. */
    public static final List<a2_2> f;

    static {
        Map<Integer, c2_2> kinds = new HashMap<>();
        kinds.put(ImageFormat.YUV_420_888, c2_2.YUV);
        kinds.put(ImageFormat.JPEG, c2_2.JPEG);
        kinds.put(ImageFormat.RAW_SENSOR, c2_2.RAW);
        h = Collections.unmodifiableMap(kinds);
        List<a2_2> fixed = new ArrayList<>();
        for (a2_2 bucket : a2_2.values()) {
            if (bucket.b != null) {
                fixed.add(bucket);
            }
        }
        f = Collections.unmodifiableList(fixed);
    }

    public final c2_2 a;
    public final a2_2 b;
    public final y1_2 c;

    public d2_2(c2_2 type, a2_2 size, y1_2 useCase) {
        a = type;
        b = size;
        c = useCase;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof d2_2 && a == ((d2_2) o).a && b == ((d2_2) o).b && c == ((d2_2) o).c;
    }

    @Override
    public int hashCode() {
        return (a.hashCode() * 31 + b.hashCode()) * 31 + c.hashCode();
    }
}
