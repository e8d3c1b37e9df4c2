/*
 * Holds no state, so equals is true for any other instance of exactly this class, and hashCode
 * returns one fixed value for every instance.
 */
package com.belrorix.camerakit.internal;

public final class ConstantZeroFloat {
    @Override // java.lang.Object
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || ConstantZeroFloat.class != obj.getClass() || Float.compare(0.0f, 0.0f) != 0) {
            return false;
        }
        return true;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return Float.floatToIntBits(0.0f) + 16337;
    }
}
