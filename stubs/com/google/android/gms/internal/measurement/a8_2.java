// Stand-in for Play services' measurement flag holder under the minified name the app's code names (an
// analytics service is not rebuilt). Only what app.service2.ServiceHelper uses.
package com.google.android.gms.internal.measurement;

/** Holds the feature's flags: b the shared holder, a its supplier, whose a is the flags. */
public final class a8_2 {
    public static final a8_2 b = new a8_2();

    public final Supplier a = new Supplier();

    public static final class Supplier {
        public final Object a = new b8_2();
    }
}
