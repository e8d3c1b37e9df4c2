// Stands for the SDK's checksum that a bundled lens's content must match when it is loaded.
package com.belrorix.camerakit.internal;

public final class Validation {
    public final String checksum;

    public Validation(String checksum) {
        this.checksum = checksum;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Validation && checksum.equals(((Validation) other).checksum);
    }

    @Override
    public final int hashCode() {
        return checksum.hashCode();
    }

    @Override
    public final String toString() {
        return "Validation(checksum=" + checksum + ')';
    }
}
