// Stand-in for a minified class of the Play services measurement SDK (an analytics SDK, not
// rebuilt), under the name the app's code names: a value of its small script model. It holds only
// the members com.bumptech.glide.c_2 (N, O) uses.
package com.google.android.gms.internal.measurement;

/** A value: a string, number, boolean, map, list, named list or one of the markers below. */
public interface n_2 {
    /** The value of a missing entity. */
    n_2 g = new Marker("undefined");
    /** The null value. */
    n_2 h = new Marker("null");
    /** A string entity whose string is not set. */
    n_2 n = new Marker("unset");

    /** A value that stands only for itself. */
    final class Marker implements n_2 {
        private final String name;

        Marker(String name) {
            this.name = name;
        }

        @Override
        public String toString() {
            return name;
        }
    }
}
