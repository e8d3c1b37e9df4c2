// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.List;

/** A named list of values, as an entity of list type converts to. */
public final class o_2 implements n_2 {
    public final String a;
    public final List<n_2> b;

    public o_2(String name, List<n_2> values) {
        a = name;
        b = values;
    }
}
