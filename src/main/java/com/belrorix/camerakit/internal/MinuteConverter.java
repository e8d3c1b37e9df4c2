/*
 * Converts a Number of minutes to a Long of milliseconds (for example, 5 becomes 300000) and
 * compares values with null-safe Objects.equals.
 */
package com.belrorix.camerakit.internal;

import java.util.Objects;

import java.util.concurrent.TimeUnit;

public final class MinuteConverter implements ValueMapper, Comparer {
    @Override
    public Object apply(Object obj) {
        return Long.valueOf(TimeUnit.MINUTES.toMillis(((Number) obj).longValue()));
    }

    @Override
    public boolean test(Object obj, Object obj2) {
        return Objects.equals(obj, obj2);
    }
}
