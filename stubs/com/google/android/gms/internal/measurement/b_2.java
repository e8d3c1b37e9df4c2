/*
 * Stand-in for the analytics SDK's editable event under the minified name the code calls (Google's
 * measurement SDK is not served on Maven Central; an analytics service is not rebuilt): a is the
 * event's name, b its time stamp, c its parameters. A clone has its own copy of the parameters.
 */
package com.google.android.gms.internal.measurement;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public final class b_2 {
    public String a;
    public long b;
    public final Map<String, Object> c;

    public b_2(String name, long timestamp, Map<String, Object> params) {
        this.a = name;
        this.b = timestamp;
        this.c = params == null ? new HashMap<>() : new HashMap<>(params);
    }

    @Override
    public b_2 clone() {
        return new b_2(a, b, c);
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof b_2)) {
            return false;
        }
        b_2 event = (b_2) other;
        return b == event.b && Objects.equals(a, event.a) && c.equals(event.c);
    }

    @Override
    public int hashCode() {
        return Objects.hash(a, b, c);
    }

    @Override
    public String toString() {
        return "Event{name='" + a + "', timestamp=" + b + ", params=" + c + "}";
    }
}
