// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names. It holds only the members com.bumptech.glide.c_2 uses.
package com.google.android.gms.internal.measurement;

import java.util.ArrayList;
import java.util.List;

/** A list value. */
public final class d_2 implements n_2 {
    public final List<n_2> a = new ArrayList<>();

    /** The length of the list. */
    public int j() {
        return a.size();
    }

    /** Sets index to value; an index at or past the end grows the list, the gap filled with undefined. */
    public void m(int index, n_2 value) {
        while (a.size() <= index) {
            a.add(n_2.g);
        }
        a.set(index, value);
    }
}
