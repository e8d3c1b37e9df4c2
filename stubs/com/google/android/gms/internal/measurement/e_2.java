// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.Objects;

/** A boolean value; its content may be null when the boolean was not set. */
public final class e_2 implements n_2 {
    public final Boolean a;

    public e_2(Boolean value) {
        a = value;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof e_2 && Objects.equals(a, ((e_2) o).a);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a);
    }
}
