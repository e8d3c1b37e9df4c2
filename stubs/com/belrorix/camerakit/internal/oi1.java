// Stands for the SDK's pair (oi1): two values [a] and [b], equal when both are equal (used as a map key).
package com.belrorix.camerakit.internal;

import java.util.Objects;

public final class oi1 {
    public final Object a;
    public final Object b;

    public oi1(Object a, Object b) {
        this.a = a;
        this.b = b;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof oi1)) {
            return false;
        }
        oi1 pair = (oi1) other;
        return Objects.equals(a, pair.a) && Objects.equals(b, pair.b);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(a) * 31 + Objects.hashCode(b);
    }

    @Override
    public String toString() {
        return "(" + a + ", " + b + ")";
    }
}
