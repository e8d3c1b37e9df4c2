/*
 * Stand-in for the minified name of the JSON deserializer's object token (see w1_2): a holds the
 * object's members as they are read.
 */
package io.sentry;

import java.util.HashMap;

public final class y1_2 implements w1_2 {
    public final HashMap<String, Object> a = new HashMap<>();

    @Override
    public Object getValue() {
        return a;
    }
}
