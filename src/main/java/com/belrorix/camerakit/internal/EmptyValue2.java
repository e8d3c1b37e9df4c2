/*
 * Stateless value type: every EmptyValue2 equals every other, and hashCode returns one constant
 * computed from fixed longs.
 */
package com.belrorix.camerakit.internal;

public final class EmptyValue2 {
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EmptyValue2;
    }

    @Override
    public final int hashCode() {
        return ((int) 0L * 31 + (int) -9223372034707292160L) * 29791;
    }
}
