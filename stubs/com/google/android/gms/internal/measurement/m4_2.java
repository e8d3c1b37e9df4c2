// Stand-in for a minified class of the measurement SDK (a named flag with a default value; analytics
// services are not rebuilt), under the name the app's code names. Only the members app.camera.ActionHolder
// uses: g holds every flag made.
package com.google.android.gms.internal.measurement;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class m4_2 {
    /** Every flag made, in order. */
    public static final List<m4_2> g = new CopyOnWriteArrayList<>();

    public final Object a;
    public final String b;
    public final Object c;
    /** The value kind: 0 long, 1 boolean, 3 string. */
    public final int d;

    public m4_2(Object factory, String name, Object defaultValue, int kind) {
        this.a = factory;
        this.b = name;
        this.c = defaultValue;
        this.d = kind;
        g.add(this);
    }
}
