// Stand-in for a Play services measurement flag under the minified name the app's code names (an analytics
// service is not rebuilt; no flag service sets it here). Only what app.service2.ServiceHelper uses.
package com.google.android.gms.internal.measurement;

public final class c8_2 {
    /** The flag; off, its default, as no flag service sets it. */
    public static final Flag a = new Flag(Boolean.FALSE);

    private c8_2() {
    }

    public static final class Flag {
        private final Object value;

        Flag(Object value) {
            this.value = value;
        }

        /** The flag's value. */
        public Object b() {
            return value;
        }
    }
}
