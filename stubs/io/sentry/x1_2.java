/*
 * Stand-in for the minified name of the JSON deserializer's array token (see w1_2): a holds the
 * array's values as they are read.
 */
package io.sentry;

import java.util.ArrayList;

public final class x1_2 implements w1_2 {
    public final ArrayList<Object> a = new ArrayList<>();

    @Override
    public Object getValue() {
        return a;
    }
}
