// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.LinkedHashMap;
import java.util.Map;

/** A map value, its entries in the order they were put. */
public final class k implements n_2 {
    public final Map<String, n_2> a = new LinkedHashMap<>();

    /** Puts value under key, replacing any value already there. */
    public void c(String key, n_2 value) {
        a.put(key, value);
    }
}
