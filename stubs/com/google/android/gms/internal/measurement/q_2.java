// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.Objects;

/** A string value. */
public final class q_2 implements n_2 {
    public final String a;

    public q_2(String value) {
        a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof q_2 && Objects.equals(a, ((q_2) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
