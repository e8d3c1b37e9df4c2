// The camera SDK's argument check for sizes and capacities: a negative value is refused.
package com.belrorix.camerakit.internal;

public final class ArgumentChecks {
    private ArgumentChecks() {
    }

    public static int checkNonNegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }
}
