// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.Objects;

/** A number value; its content may be null when the number was not set. */
public final class g_2 implements n_2 {
    public final Double a;

    public g_2(Double value) {
        a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof g_2 && Objects.equals(a, ((g_2) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
